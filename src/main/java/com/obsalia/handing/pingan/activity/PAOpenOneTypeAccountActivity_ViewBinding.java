/*
 * Binds the six view fields of the card binding screen to its activity and wires three of those
 * views to the activity's click handler. The bank name, next button and back button each get a
 * debouncing listener that passes the clicked view to onViewClicked(View), which picks the action
 * by the view's id. Those three views are held here so unbind can detach their listeners after
 * nulling every field.
 */
package com.obsalia.handing.pingan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class PAOpenOneTypeAccountActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, which marks the binding as cleared.
   */
  private PAOpenOneTypeAccountActivity target;

  /**
   * The three view fields keep the clickable views only so unbind can remove their listeners.
   */
  private View view7f09026e;

  private View view7f090288;

  private View view7f09008b;

  /**
   * Uses the window's decor view as the root to search, so the activity's content must already be
   * set before this runs.
   */
  public PAOpenOneTypeAccountActivity_ViewBinding(PAOpenOneTypeAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PAOpenOneTypeAccountActivity_ViewBinding(final PAOpenOneTypeAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.panAccountStep2BankNum = Utils.findRequiredViewAsType(source, R.id.pan_account_step2_bank_num, "field 'panAccountStep2BankNum'", EditText.class);
    // The bank name is both a field and a click target: it is looked up once, cast to TextView,
    // and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.pan_account_step2_bank_name, "field 'panAccountStep2BankName' and method 'onViewClicked'");
    target.panAccountStep2BankName = Utils.castView(view, R.id.pan_account_step2_bank_name, "field 'panAccountStep2BankName'", TextView.class);
    view7f09026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.panAccountStep2UserName = Utils.findRequiredViewAsType(source, R.id.pan_account_step2_user_name, "field 'panAccountStep2UserName'", TextView.class);
    target.panAccountStep2Ido = Utils.findRequiredViewAsType(source, R.id.pan_account_step2_ido, "field 'panAccountStep2Ido'", TextView.class);
    // The next button is wired the same way, so its clicks reach the same handler as the bank
    // name.
    view = Utils.findRequiredView(source, R.id.pan_account_step_next2, "field 'panAccountStepNext2' and method 'onViewClicked'");
    target.panAccountStepNext2 = Utils.castView(view, R.id.pan_account_step_next2, "field 'panAccountStepNext2'", TextView.class);
    view7f090288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is a click target only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and cleared before the fields are reset, so calling unbind again throws
    // IllegalStateException.
    PAOpenOneTypeAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.panAccountStep2BankNum = null;
    target.panAccountStep2BankName = null;
    target.panAccountStep2UserName = null;
    target.panAccountStep2Ido = null;
    target.panAccountStepNext2 = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which holds
    // the activity.
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
    view7f090288.setOnClickListener(null);
    view7f090288 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
