/*
 * Connects SafeSettingActivity to its layout. The constructor looks up the title and phone text
 * views for the activity's fields. It hooks the back and change-password views to onViewClicked
 * through debouncing listeners. unbind undoes all of this and can succeed only once per binding.
 */
package com.obsalia.handing.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class SafeSettingActivity_ViewBinding implements Unbinder {
  private SafeSettingActivity target;

  /**
   * Held only so unbind can detach the back view's listener.
   */
  private View view7f09008b;

  /**
   * Likewise kept only for detaching the change-password view's listener.
   */
  private View view7f0902fe;

  public SafeSettingActivity_ViewBinding(SafeSettingActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SafeSettingActivity_ViewBinding(final SafeSettingActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.safeSettingPhone = Utils.findRequiredViewAsType(source, R.id.safe_setting_phone, "field 'safeSettingPhone'", TextView.class);
    // Required lookups throw when the id is absent from the layout, naming the field or method in
    // the message.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_setting_changepass, "method 'onViewClicked'");
    view7f0902fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafeSettingActivity target = this.target;
    // A second unbind call hits this check because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.safeSettingPhone = null;

    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
  }
}
