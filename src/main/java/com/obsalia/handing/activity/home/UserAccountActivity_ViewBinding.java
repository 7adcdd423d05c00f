/*
 * Connects UserAccountActivity's five TextView fields to views under a root. Clicks on the back
 * button, the bank row and the two pay-password rows go to target.onViewClicked. Those four
 * clickable views are kept here only so unbind() can detach their listeners. unbind() nulls the
 * activity's fields, clears the listeners and throws if it is called a second time.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class UserAccountActivity_ViewBinding implements Unbinder {
  private UserAccountActivity target;

  /**
   * Each of these four fields holds a clickable view that has no field in the activity, so
   * unbind() can reach it without another lookup.
   */
  private View view2131296395;

  private View view2131297242;

  private View view2131297249;

  private View view2131297244;

  public UserAccountActivity_ViewBinding(UserAccountActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserAccountActivity_ViewBinding(final UserAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not a TextView.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.userAccountEbanknum = Utils.findRequiredViewAsType(source, R.id.user_account_ebanknum, "field 'userAccountEbanknum'", TextView.class);
    target.userAccountName = Utils.findRequiredViewAsType(source, R.id.user_account_name, "field 'userAccountName'", TextView.class);
    target.userAccountIdNum = Utils.findRequiredViewAsType(source, R.id.user_account_id_num, "field 'userAccountIdNum'", TextView.class);
    target.userAccountPhone = Utils.findRequiredViewAsType(source, R.id.user_account_phone, "field 'userAccountPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view2131296395 = view;
    // The debouncing listener drops a click that arrives before it re-enables itself, before
    // onViewClicked runs its own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_account_bank_layout, "method 'onViewClicked'");
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_account_change_pay_password_layout, "method 'onViewClicked'");
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_account_reset_pay_password_layout, "method 'onViewClicked'");
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserAccountActivity target = this.target;
    // The first call nulls target, so any later call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.userAccountEbanknum = null;
    target.userAccountName = null;
    target.userAccountIdNum = null;
    target.userAccountPhone = null;

    // Removing the listeners lets the views release the anonymous classes that capture the
    // activity.
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
  }
}
