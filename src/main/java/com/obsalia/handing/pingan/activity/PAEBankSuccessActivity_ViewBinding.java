/*
 * Connects PAEBankSuccessActivity to its views. textView6 is looked up and stored on the activity.
 * The finish and copy buttons each get a DebouncingOnClickListener that calls onViewClicked, which
 * tells them apart by view id. Each button view is kept in its own field so that unbind can remove
 * its listener. unbind clears everything and throws if it is called again.
 */
package com.obsalia.handing.pingan.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class PAEBankSuccessActivity_ViewBinding implements Unbinder {

    private PAEBankSuccessActivity target;

    private View view2131296610;
    private View view2131296870;

    public PAEBankSuccessActivity_ViewBinding(PAEBankSuccessActivity target) {
        // Searches the window's decor view, which holds the layout once the content is set.
        this(target, target.getWindow().getDecorView());
    }

    public PAEBankSuccessActivity_ViewBinding(final PAEBankSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
        // The buttons are not stored on the activity, which has no fields for them; the quoted
        // text appears in the exception if the id is missing.
        view = Utils.findRequiredView(source, R.id.e_bank_success_finish, "method 'onViewClicked'");
        view2131296610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pa_ebank_success_copy, "method 'onViewClicked'");
        view2131296870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PAEBankSuccessActivity target = this.target;
        // target becomes null on the first unbind, so a repeated call throws instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView6 = null;

        view2131296610.setOnClickListener(null);
        view2131296610 = null;
        view2131296870.setOnClickListener(null);
        view2131296870 = null;
    }
}
