/*
 * Binds EmployDetailActivity's title and nine detail text views from its window and routes the
 * title bar's back button to onViewClicked. unbind clears the fields and detaches the listener, so
 * the binding no longer points at the activity.
 */
package com.obsalia.handing.jiangong;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class EmployDetailActivity_ViewBinding implements Unbinder {
  private EmployDetailActivity target;

  /**
   * Held only so unbind can remove the back button's listener.
   */
  private View view7f09008b;

  public EmployDetailActivity_ViewBinding(EmployDetailActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public EmployDetailActivity_ViewBinding(final EmployDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not a TextView. A
    // layout change that drops one of these ids therefore fails as soon as the binding is created.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.employ_detail_name = Utils.findRequiredViewAsType(source, R.id.employ_detail_name, "field 'employ_detail_name'", TextView.class);
    target.employ_detail_status = Utils.findRequiredViewAsType(source, R.id.employ_detail_status, "field 'employ_detail_status'", TextView.class);
    target.employ_detail_sex = Utils.findRequiredViewAsType(source, R.id.employ_detail_sex, "field 'employ_detail_sex'", TextView.class);
    target.employ_detail_id_num = Utils.findRequiredViewAsType(source, R.id.employ_detail_id_num, "field 'employ_detail_id_num'", TextView.class);
    target.employ_detail_phone_num = Utils.findRequiredViewAsType(source, R.id.employ_detail_phone_num, "field 'employ_detail_phone_num'", TextView.class);
    target.employ_detail_factory = Utils.findRequiredViewAsType(source, R.id.employ_detail_factory, "field 'employ_detail_factory'", TextView.class);
    target.employ_detail_supervisor = Utils.findRequiredViewAsType(source, R.id.employ_detail_supervisor, "field 'employ_detail_supervisor'", TextView.class);
    target.employ_detail_headman = Utils.findRequiredViewAsType(source, R.id.employ_detail_headman, "field 'employ_detail_headman'", TextView.class);
    target.employ_detail_data_time = Utils.findRequiredViewAsType(source, R.id.employ_detail_data_time, "field 'employ_detail_data_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    // Clicks pass through a debouncing listener, so a fast repeat tap is ignored until the main
    // loop re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // clearing twice.
    EmployDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.employ_detail_name = null;
    target.employ_detail_status = null;
    target.employ_detail_sex = null;
    target.employ_detail_id_num = null;
    target.employ_detail_phone_num = null;
    target.employ_detail_factory = null;
    target.employ_detail_supervisor = null;
    target.employ_detail_headman = null;
    target.employ_detail_data_time = null;

    // Only the listener needs removing here; the button view itself stays part of the layout.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
