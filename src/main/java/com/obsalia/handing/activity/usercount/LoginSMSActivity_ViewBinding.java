/*
 * Binds LoginSMSActivity's views: it looks each id up in a source view, stores four of them in the
 * activity's fields, and points five click listeners at target.onViewClicked. unbind reverses this
 * by nulling the fields and detaching every listener, and may run only once.
 */
package com.obsalia.handing.activity.usercount;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class LoginSMSActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private LoginSMSActivity target;

    /**
     * These view references are kept only so unbind can remove their click listeners.
     */
    private View sendCodeView;

    private View goRegistView;

    private View backView;

    private View commitView;

    private View smsLoginView;

    public LoginSMSActivity_ViewBinding(LoginSMSActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public LoginSMSActivity_ViewBinding(final LoginSMSActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or of another type; the quoted text
        // names the field in that error.
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.smslogin_phone, "field 'phoneEt'", EditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.smslogin_code, "field 'codeEt'", EditText.class);
        // This id is both a field and a click source, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.smslogin_sendcode, "field 'sendCodeTv' and method 'onViewClicked'");
        target.sendCodeTv = Utils.castView(view, R.id.smslogin_sendcode, "field 'sendCodeTv'", TextView.class);
        sendCodeView = view;
        // DebouncingOnClickListener drops clicks arriving in quick succession before calling
        // doClick; onViewClicked adds its own ClickUtil check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_go_regist, "field 'smsGoRegist' and method 'onViewClicked'");
        target.smsGoRegist = Utils.castView(view, R.id.login_go_regist, "field 'smsGoRegist'", TextView.class);
        goRegistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Back, commit and sms_login have click handlers only, with no field in the activity.
        view = Utils.findRequiredView(source, R.id.nav_ic_back_black, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.smslogin_commit, "method 'onViewClicked'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sms_login, "method 'onViewClicked'");
        smsLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoginSMSActivity target = this.target;
        // A second call throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneEt = null;
        target.codeEt = null;
        target.sendCodeTv = null;
        target.smsGoRegist = null;

        // Removing the listeners releases the anonymous classes that hold a reference to the
        // activity.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        goRegistView.setOnClickListener(null);
        goRegistView = null;
        backView.setOnClickListener(null);
        backView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        smsLoginView.setOnClickListener(null);
        smsLoginView = null;
    }
}
