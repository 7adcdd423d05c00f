/*
 * Looks up the registration form's nine views from the source root and assigns them to the
 * activity's fields. It attaches click listeners to seven views, and each forwards to
 * onViewClicked, where the view id chooses the action. The send-code button and the bank field are
 * both fields and click sources; the other five clickable views only receive clicks. Each
 * clickable view is also kept here so that unbind can remove its listener. unbind clears fields
 * and listeners, then throws if called again.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class RegisterEBankActivity_ViewBinding implements Unbinder {
    private RegisterEBankActivity target;

    /**
     * Holds the send-code button so that unbind can remove its listener. The six View fields below
     * do the same, one click source each.
     */
    private View view7f090161;
    private View view7f09016d;
    private View view7f09008b;
    private View view7f090165;
    private View view7f090166;
    private View view7f090160;
    private View view7f09016e;

    public RegisterEBankActivity_ViewBinding(RegisterEBankActivity target) {
        // The decor view is the search root, so the activity's content must already be set.
        // ButterKnife's findRequired calls throw if an id is absent from the layout.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterEBankActivity_ViewBinding(final RegisterEBankActivity target, View source) {
        this.target = target;

        View view;
        target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
        target.ebankName = Utils.findRequiredViewAsType(source, R.id.ebank_name, "field 'ebankName'", EditText.class);
        target.ebankIdno = Utils.findRequiredViewAsType(source, R.id.ebank_idno, "field 'ebankIdno'", EditText.class);
        target.ebankBanknum = Utils.findRequiredViewAsType(source, R.id.ebank_banknum, "field 'ebankBanknum'", EditText.class);
        target.ebankPhonenum = Utils.findRequiredViewAsType(source, R.id.ebank_phonenum, "field 'ebankPhonenum'", EditText.class);
        target.ebankCode = Utils.findRequiredViewAsType(source, R.id.ebank_code, "field 'ebankCode'", EditText.class);
        target.eBankXy = Utils.findRequiredViewAsType(source, R.id.e_bank_xy, "field 'eBankXy'", CheckBox.class);
        // The description names both the field and the method, and it appears in the error if the
        // view is missing.
        view = Utils.findRequiredView(source, R.id.e_bank_sendcode, "field 'eBankSendcode' and method 'onViewClicked'");
        target.eBankSendcode = Utils.castView(view, R.id.e_bank_sendcode, "field 'eBankSendcode'", TextView.class);
        view7f090161 = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across instances, so a
        // second click on any bound view before the first is handled is ignored. onViewClicked
        // then applies its ClickUtil check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ebank_kaihuhang, "field 'ebankKaihuhang' and method 'onViewClicked'");
        target.ebankKaihuhang = Utils.castView(view, R.id.ebank_kaihuhang, "field 'ebankKaihuhang'", TextView.class);
        view7f09016d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, the views are click sources only; the activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
        view7f09008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.e_bank_xy1, "method 'onViewClicked'");
        view7f090165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.e_bank_xy2, "method 'onViewClicked'");
        view7f090166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.e_bank_commit, "method 'onViewClicked'");
        view7f090160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ebank_kaihuhang_layout, "method 'onViewClicked'");
        view7f09016e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterEBankActivity target = this.target;
        // Calling unbind twice throws here instead of detaching listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared first. Every View field below was set in the constructor, so none is
        // null when its listener is removed.
        target.appTitle = null;
        target.ebankName = null;
        target.ebankIdno = null;
        target.ebankBanknum = null;
        target.ebankPhonenum = null;
        target.ebankCode = null;
        target.eBankXy = null;
        target.eBankSendcode = null;
        target.ebankKaihuhang = null;

        view7f090161.setOnClickListener(null);
        view7f090161 = null;
        view7f09016d.setOnClickListener(null);
        view7f09016d = null;
        view7f09008b.setOnClickListener(null);
        view7f09008b = null;
        view7f090165.setOnClickListener(null);
        view7f090165 = null;
        view7f090166.setOnClickListener(null);
        view7f090166 = null;
        view7f090160.setOnClickListener(null);
        view7f090160 = null;
        view7f09016e.setOnClickListener(null);
        view7f09016e = null;
    }
}
