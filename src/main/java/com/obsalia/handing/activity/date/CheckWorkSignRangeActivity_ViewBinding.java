/*
 * Looks up the title text and the map view under the given root and stores them in the activity's
 * fields. Back-button clicks are routed through a debouncing listener to onViewClicked. unbind
 * undoes both and may run only once.
 */
package com.obsalia.handing.activity.date;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.obsalia.handing.R;

public class CheckWorkSignRangeActivity_ViewBinding implements Unbinder {
  private CheckWorkSignRangeActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the back button.
   */
  private View appTitleNavBackView;

  public CheckWorkSignRangeActivity_ViewBinding(CheckWorkSignRangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckWorkSignRangeActivity_ViewBinding(final CheckWorkSignRangeActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.checkRangeMap = Utils.findRequiredViewAsType(source, R.id.check_range_map, "field 'checkRangeMap'", MapView.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    appTitleNavBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it has re-enabled
    // itself after the previous one, and then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckWorkSignRangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the check above.
    this.target = null;

    target.appTitle = null;
    target.checkRangeMap = null;

    appTitleNavBackView.setOnClickListener(null);
    appTitleNavBackView = null;
  }
}
