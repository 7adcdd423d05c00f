/*
 * Binds seven view fields of the change-bank screen and attaches debounced click listeners to the
 * bank-name field, the commit button and the back button. All three listeners forward to
 * onViewClicked, which picks the action by view id. The bank-name field and the commit button are
 * both fields and click targets, so each view is looked up once, cast for the field and kept for
 * listener removal. unbind nulls the fields, detaches the three listeners, and may be called only
 * once.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class ChangeBankActivity_ViewBinding implements Unbinder {
  private ChangeBankActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View view7f0900d1;

  private View view7f0900d3;

  private View view7f09008b;

  @UiThread
  public ChangeBankActivity_ViewBinding(ChangeBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBankActivity_ViewBinding(final ChangeBankActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.changeBankBankNum = Utils.findRequiredViewAsType(source, R.id.change_bank_bank_num, "field 'changeBankBankNum'", EditText.class);
    target.changeBankPhoneNum = Utils.findRequiredViewAsType(source, R.id.change_bank_phone_num, "field 'changeBankPhoneNum'", EditText.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.change_bank_bank_name, "field 'changeBankBankName' and method 'onViewClicked'");
    target.changeBankBankName = Utils.castView(view, R.id.change_bank_bank_name, "field 'changeBankBankName'", TextView.class);
    view7f0900d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.changeBankUserName = Utils.findRequiredViewAsType(source, R.id.change_bank_user_name, "field 'changeBankUserName'", TextView.class);
    target.changeBankIdo = Utils.findRequiredViewAsType(source, R.id.change_bank_ido, "field 'changeBankIdo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_bank_commit, "field 'changeBankCommit' and method 'onViewClicked'");
    target.changeBankCommit = Utils.castView(view, R.id.change_bank_commit, "field 'changeBankCommit'", TextView.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back button has no field in the activity, so it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBankActivity target = this.target;
    // The target is nulled next, so a repeated unbind call is rejected here instead of clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.changeBankBankNum = null;
    target.changeBankPhoneNum = null;
    target.changeBankBankName = null;
    target.changeBankUserName = null;
    target.changeBankIdo = null;
    target.changeBankCommit = null;

    // Removing each listener drops the view's reference to the activity through the anonymous
    // listener class.
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
