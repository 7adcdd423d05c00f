/*
 * Wires SettingActivity to its layout. The title text view is assigned to the activity's field.
 * The back button and six setting rows each get a debouncing listener that calls onViewClicked
 * with the clicked view. These views are kept in fields so unbind can detach the listeners and
 * drop the references. unbind throws if called a second time.
 */
package com.obsalia.handing.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Seven view fields, one per click id, exist solely so unbind can remove each listener.
   */
  private View view7f09008b;

  private View view7f090325;

  private View view7f090323;

  private View view7f090324;

  private View view7f090320;

  private View view7f090321;

  private View view7f090322;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the activity window's decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    // Any missing id throws during construction, with the quoted text naming onViewClicked as the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    // DebouncingOnClickListener calls doClick only for clicks it lets through. The activity's own
    // ClickUtil check then applies on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_info, "method 'onViewClicked'");
    view7f090325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_msg, "method 'onViewClicked'");
    view7f090323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_permission, "method 'onViewClicked'");
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_daynight, "method 'onViewClicked'");
    view7f090320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_follow, "method 'onViewClicked'");
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'onViewClicked'");
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
  }
}
