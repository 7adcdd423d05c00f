/*
 * Binds the success screen's three text views and two clickable views, and sends both clicks to
 * the activity's onViewClicked so a single switch handles them. The one-argument constructor
 * searches from the window's decor view, so the activity's content must already be set when it
 * runs. unbind clears every field and listener it set, and it can run only once.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class EBankSuccessActivity_ViewBinding implements Unbinder {
    private EBankSuccessActivity target;

    /**
     * Each of these two fields holds a click source so that unbind can detach its listener.
     * textView7 is both an activity field and a click source.
     */
    private View view7f090371;
    private View view7f090162;

    public EBankSuccessActivity_ViewBinding(EBankSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EBankSuccessActivity_ViewBinding(final EBankSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textView7, "field 'textView7' and method 'onViewClicked'");
        target.textView7 = Utils.castView(view, R.id.textView7, "field 'textView7'", TextView.class);
        view7f090371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
        // This view gets a listener, but the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.e_bank_success_finish, "method 'onViewClicked'");
        view7f090162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EBankSuccessActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView6 = null;
        target.textView7 = null;
        target.textView8 = null;

        view7f090371.setOnClickListener(null);
        view7f090371 = null;
        view7f090162.setOnClickListener(null);
        view7f090162 = null;
    }
}
