/*
 * Wires the activity's annotated fields to their views: the constructor looks up each of the six
 * code boxes and the phone label by resource ID in the source view and assigns them to the target,
 * and unbind later sets every one of them back to null. The one-argument constructor uses the
 * activity window's decor view as the source.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class UnionSettingPayPasswordActivity_ViewBinding implements Unbinder {
  private UnionSettingPayPasswordActivity target;

  public UnionSettingPayPasswordActivity_ViewBinding(UnionSettingPayPasswordActivity target) {
    // The decor view is the root of the activity window, so every view in the inflated layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public UnionSettingPayPasswordActivity_ViewBinding(UnionSettingPayPasswordActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has the wrong type, and the
    // quoted field name is what appears in that error.
    target.smsStep1 = Utils.findRequiredViewAsType(source, R.id.unionregister_code_et1, "field 'smsStep1'", EditText.class);
    target.smsStep2 = Utils.findRequiredViewAsType(source, R.id.unionregister_code_et2, "field 'smsStep2'", EditText.class);
    target.smsStep3 = Utils.findRequiredViewAsType(source, R.id.unionregister_code_et3, "field 'smsStep3'", EditText.class);
    target.smsStep4 = Utils.findRequiredViewAsType(source, R.id.unionregister_code_et4, "field 'smsStep4'", EditText.class);
    target.smsStep5 = Utils.findRequiredViewAsType(source, R.id.unionregister_code_et5, "field 'smsStep5'", EditText.class);
    target.smsStep6 = Utils.findRequiredViewAsType(source, R.id.unionregister_code_et6, "field 'smsStep6'", EditText.class);
    target.loginStepSendPhone = Utils.findRequiredViewAsType(source, R.id.unionregister_code_send_phone, "field 'loginStepSendPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    UnionSettingPayPasswordActivity target = this.target;
    // A second unbind call throws, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call fails at the check above rather than
    // touching the activity again.
    this.target = null;

    target.smsStep1 = null;
    target.smsStep2 = null;
    target.smsStep3 = null;
    target.smsStep4 = null;
    target.smsStep5 = null;
    target.smsStep6 = null;
    target.loginStepSendPhone = null;
  }
}
