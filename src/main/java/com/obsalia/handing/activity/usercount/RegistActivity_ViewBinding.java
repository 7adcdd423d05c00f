/*
 * Connects RegistActivity's fields and click handling to the views of its layout, and undoes that
 * in unbind. The constructor looks up each view by id and casts it to the field's type. For the
 * seven clickable views it installs a DebouncingOnClickListener that forwards to onViewClicked.
 * Each clickable view is also kept in its own field so unbind can later remove the listener;
 * unbind nulls the activity's fields and may run only once.
 */
package com.obsalia.handing.activity.usercount;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class RegistActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private RegistActivity target;

    /**
     * The clickable views are held only so unbind can detach their listeners.
     */
    private View view2131230782;

    private View view2131231217;

    private View view2131231147;

    private View view2131231230;

    private View view2131230828;

    private View view2131230880;

    private View view2131231231;

    /**
     * Uses the window's decor view as the root for lookups, so the activity's layout must already
     * be set.
     */
    public RegistActivity_ViewBinding(RegistActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegistActivity_ViewBinding(final RegistActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEt'", EditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeEt'", EditText.class);
        target.passworrdEt = Utils.findRequiredViewAsType(source, R.id.passworrd, "field 'passworrdEt'", EditText.class);
        // regist_password2 is both a field and a click source, so it is found once, cast for the
        // field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.regist_password2, "field 'passworrdEt2' and method 'onViewClicked'");
        target.passworrdEt2 = Utils.castView(view, R.id.regist_password2, "field 'passworrdEt2'", TextView.class);
        view2131231230 = view;
        // Every listener forwards to the same onViewClicked, which switches on the view id;
        // DebouncingOnClickListener filters rapid repeats before that call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.regist_sendcode, "field 'sendCodeTv' and method 'onViewClicked'");
        target.sendCodeTv = Utils.castView(view, R.id.regist_sendcode, "field 'sendCodeTv'", TextView.class);
        view2131231217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.regist_has_account, "field 'registHasAccount' and method 'onViewClicked'");
        target.registHasAccount = Utils.castView(view, R.id.regist_has_account, "field 'registHasAccount'", TextView.class);
        view2131231147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.registXy = Utils.findRequiredViewAsType(source, R.id.regist_xy, "field 'registXy'", CheckBox.class);
        target.registPasswordHide = Utils.findRequiredViewAsType(source, R.id.regist_password_hide, "field 'registPasswordHide'", CheckBox.class);
        // Views bound only for clicks get no field in the activity, only the reference kept here.
        view = Utils.findRequiredView(source, R.id.regist_commit, "method 'onViewClicked'");
        view2131230782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.regist_go_xy, "method 'onViewClicked'");
        view2131230828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_ic_back_black, "method 'onViewClicked'");
        view2131230880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.regist_go_xy1, "method 'onViewClicked'");
        view2131231231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegistActivity target = this.target;
        // A second unbind fails here instead of running on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its view references.
        target.phoneEt = null;
        target.codeEt = null;
        target.passworrdEt = null;
        target.passworrdEt2 = null;
        target.sendCodeTv = null;
        target.registHasAccount = null;
        target.registXy = null;
        target.registPasswordHide = null;

        // Each listener is removed before its reference is dropped, so these views no longer call
        // back into the activity.
        view2131231230.setOnClickListener(null);
        view2131231230 = null;
        view2131231217.setOnClickListener(null);
        view2131231217 = null;
        view2131231147.setOnClickListener(null);
        view2131231147 = null;
        view2131230782.setOnClickListener(null);
        view2131230782 = null;
        view2131230828.setOnClickListener(null);
        view2131230828 = null;
        view2131230880.setOnClickListener(null);
        view2131230880 = null;
        view2131231231.setOnClickListener(null);
        view2131231231 = null;
    }
}
