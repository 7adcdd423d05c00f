/*
 * Connects the account-opening activity to its layout views. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also routes clicks on the next
 * button, the back button and the bank-list entry to the activity's onViewClicked. unbind reverses
 * this by clearing the fields and listeners, and it may be called only once.
 */
package com.obsalia.handing.pingan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class PAOpenAccountStep2Activity_ViewBinding implements Unbinder {
  private PAOpenAccountStep2Activity target;

  private View panAccountStepNext2View;

  private View appTitleNavBackView;

  private View panAccountStep2CheckBankView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public PAOpenAccountStep2Activity_ViewBinding(PAOpenAccountStep2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PAOpenAccountStep2Activity_ViewBinding(final PAOpenAccountStep2Activity target,
      View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.panAccountStep2BankNum = Utils.findRequiredViewAsType(source, R.id.pan_account_step2_bank_num, "field 'panAccountStep2BankNum'", EditText.class);
    target.panAccountStep2BankName = Utils.findRequiredViewAsType(source, R.id.pan_account_step2_bank_name, "field 'panAccountStep2BankName'", TextView.class);
    target.panAccountStep2BankImg = Utils.findRequiredViewAsType(source, R.id.pan_account_step2_bank_img, "field 'panAccountStep2BankImg'", ImageView.class);
    // This view is both a field and a click target, so it is found as a plain View first and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.pan_account_step_next2, "field 'panAccountStepNext2' and method 'onViewClicked'");
    target.panAccountStepNext2 = Utils.castView(view, R.id.pan_account_step_next2, "field 'panAccountStepNext2'", TextView.class);
    panAccountStepNext2View = view;
    // The debouncing listener ignores clicks that arrive before the main thread has processed the
    // previous one, so a quick double tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    appTitleNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pan_account_step2_check_bank, "method 'onViewClicked'");
    panAccountStep2CheckBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PAOpenAccountStep2Activity target = this.target;
    // A second call finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.panAccountStep2BankNum = null;
    target.panAccountStep2BankName = null;
    target.panAccountStep2BankImg = null;
    target.panAccountStepNext2 = null;

    // The clickable views are kept in this object because the activity has no fields for the back
    // and bank-list views. Removing the listeners drops their references to the activity.
    panAccountStepNext2View.setOnClickListener(null);
    panAccountStepNext2View = null;
    appTitleNavBackView.setOnClickListener(null);
    appTitleNavBackView = null;
    panAccountStep2CheckBankView.setOnClickListener(null);
    panAccountStep2CheckBankView = null;
  }
}
