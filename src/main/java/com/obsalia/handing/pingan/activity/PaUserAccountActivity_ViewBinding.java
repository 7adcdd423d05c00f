/*
 * Binds PaUserAccountActivity's title text and three account text views from its layout, and sends
 * clicks on the back button and the bank layout to the activity's onViewClicked. The constructor
 * looks up each view by id and either assigns it to a field or attaches a listener. unbind()
 * undoes both steps.
 */
package com.obsalia.handing.pingan.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class PaUserAccountActivity_ViewBinding implements Unbinder {
  private PaUserAccountActivity target;

  private View appTitleNavBackView;
  private View userAccountBankLayoutView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the required-view lookups throw.
   */
  public PaUserAccountActivity_ViewBinding(PaUserAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaUserAccountActivity_ViewBinding(final PaUserAccountActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.userAccountName = Utils.findRequiredViewAsType(source, R.id.user_account_name, "field 'userAccountName'", TextView.class);
    target.userAccountIdNum = Utils.findRequiredViewAsType(source, R.id.user_account_id_num, "field 'userAccountIdNum'", TextView.class);
    target.userAccountPhone = Utils.findRequiredViewAsType(source, R.id.user_account_phone, "field 'userAccountPhone'", TextView.class);
    // Both clickable views share one handler, so onViewClicked must tell them apart by the clicked
    // view's id. The views are kept in fields so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    appTitleNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_account_bank_layout, "method 'onViewClicked'");
    userAccountBankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PaUserAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw instead of running
    // twice.
    this.target = null;

    target.appTitle = null;
    target.userAccountName = null;
    target.userAccountIdNum = null;
    target.userAccountPhone = null;

    appTitleNavBackView.setOnClickListener(null);
    appTitleNavBackView = null;
    userAccountBankLayoutView.setOnClickListener(null);
    userAccountBankLayoutView = null;
  }
}
