/*
 * Connects UnionRegisterCodeActivity to its layout. It looks up each annotated view by id, stores
 * it in the matching activity field, and routes clicks on the resend label and the back button to
 * onViewClicked. unbind reverses this and may run only once.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class UnionRegisterCodeActivity_ViewBinding implements Unbinder {
  private UnionRegisterCodeActivity target;

  /**
   * These two fields keep the views that carry click listeners, so unbind can remove those
   * listeners.
   */
  private View view2131297237;

  private View view2131296395;

  public UnionRegisterCodeActivity_ViewBinding(UnionRegisterCodeActivity target) {
    // Searches ids from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public UnionRegisterCodeActivity_ViewBinding(UnionRegisterCodeActivity target, View source) {
    this.target = target;

    View view;
    target.smsStep1 = Utils.findRequiredViewAsType(source, R.id.unionregister_code_et1, "field 'smsStep1'", EditText.class);
    target.smsStep2 = Utils.findRequiredViewAsType(source, R.id.unionregister_code_et2, "field 'smsStep2'", EditText.class);
    target.smsStep3 = Utils.findRequiredViewAsType(source, R.id.unionregister_code_et3, "field 'smsStep3'", EditText.class);
    target.smsStep4 = Utils.findRequiredViewAsType(source, R.id.unionregister_code_et4, "field 'smsStep4'", EditText.class);
    target.smsStep5 = Utils.findRequiredViewAsType(source, R.id.unionregister_code_et5, "field 'smsStep5'", EditText.class);
    target.smsStep6 = Utils.findRequiredViewAsType(source, R.id.unionregister_code_et6, "field 'smsStep6'", EditText.class);
    target.loginStepSendPhone = Utils.findRequiredViewAsType(source, R.id.unionregister_code_send_phone, "field 'loginStepSendPhone'", TextView.class);
    // A single lookup serves both the field and the click handler for the resend label.
    view = Utils.findRequiredView(source, R.id.unionregister_code_time_down, "field 'loginSmsStepTimeDown' and method 'onViewClicked'");
    target.loginSmsStepTimeDown = Utils.castView(view, R.id.unionregister_code_time_down, "field 'loginSmsStepTimeDown'", TextView.class);
    view2131297237 = view;
    // The debouncing listener ignores a click arriving before the previous one has been
    // dispatched, which guards the resend and back actions against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnionRegisterCodeActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsStep1 = null;
    target.smsStep2 = null;
    target.smsStep3 = null;
    target.smsStep4 = null;
    target.smsStep5 = null;
    target.smsStep6 = null;
    target.loginStepSendPhone = null;
    target.loginSmsStepTimeDown = null;

    // Removing the listeners stops the views from calling back into the activity.
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
