/*
 * Wires SendMsgSettingActivity to its layout. The constructor resolves the title text view and
 * three checkboxes into the activity's fields. It then gives the back button and the three setting
 * rows debouncing click listeners that all call onViewClicked, which tells them apart by view id.
 * Each clickable view is kept in a field so unbind can remove its listener. unbind clears the
 * activity's fields and those references, and it throws if called twice.
 */
package com.obsalia.handing.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class SendMsgSettingActivity_ViewBinding implements Unbinder {
  private SendMsgSettingActivity target;

  /**
   * The four view fields exist only for unbind; they are set in the constructor in the same order
   * they are released.
   */
  private View view7f09008b;

  private View view7f090246;

  private View view7f090242;

  private View view7f090244;

  public SendMsgSettingActivity_ViewBinding(SendMsgSettingActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public SendMsgSettingActivity_ViewBinding(final SendMsgSettingActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    // The checkbox ids differ from the row ids bound below; onViewClicked reads these checkbox
    // fields to toggle them.
    target.msgSettingSendCb = Utils.findRequiredViewAsType(source, R.id.msg_setting_send_cb, "field 'msgSettingSendCb'", CheckBox.class);
    target.msgSettingDakaCb = Utils.findRequiredViewAsType(source, R.id.msg_setting_daka_cb, "field 'msgSettingDakaCb'", CheckBox.class);
    target.msgSettingRixinCb = Utils.findRequiredViewAsType(source, R.id.msg_setting_rixin_cb, "field 'msgSettingRixinCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    // Every listener forwards the clicked view itself, so the activity's switch on getId picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_setting_send, "method 'onViewClicked'");
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_setting_daka, "method 'onViewClicked'");
    view7f090242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_setting_rixin, "method 'onViewClicked'");
    view7f090244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendMsgSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind fail fast at the check
    // above.
    this.target = null;

    target.appTitle = null;
    target.msgSettingSendCb = null;
    target.msgSettingDakaCb = null;
    target.msgSettingRixinCb = null;

    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f090242.setOnClickListener(null);
    view7f090242 = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
  }
}
