/*
 * Binds AddEmploySuccessActivity's eight text fields and routes clicks on its finish and continue
 * buttons to onViewClicked, then releases all of them in unbind. Both buttons share one handler,
 * which tells them apart by view id.
 */
package com.obsalia.handing.jiangong;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class AddEmploySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private AddEmploySuccessActivity target;

  /**
   * Kept so unbind can detach the continue button's listener; view7f090074 does the same for the
   * finish button.
   */
  private View view7f090072;

  private View view7f090074;

  public AddEmploySuccessActivity_ViewBinding(AddEmploySuccessActivity target) {
    // The window's decor view is used as the root, so every bound view must lie somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public AddEmploySuccessActivity_ViewBinding(final AddEmploySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and it
    // uses the quoted field name in its message.
    target.add_employ_success_factory = Utils.findRequiredViewAsType(source, R.id.add_employ_success_factory, "field 'add_employ_success_factory'", TextView.class);
    target.add_employ_success_supervisor = Utils.findRequiredViewAsType(source, R.id.add_employ_success_supervisor, "field 'add_employ_success_supervisor'", TextView.class);
    target.add_employ_success_headman = Utils.findRequiredViewAsType(source, R.id.add_employ_success_headman, "field 'add_employ_success_headman'", TextView.class);
    target.add_employ_success_name = Utils.findRequiredViewAsType(source, R.id.add_employ_success_name, "field 'add_employ_success_name'", TextView.class);
    target.add_employ_success_id_card = Utils.findRequiredViewAsType(source, R.id.add_employ_success_id_card, "field 'add_employ_success_id_card'", TextView.class);
    target.add_employ_success_sex = Utils.findRequiredViewAsType(source, R.id.add_employ_success_sex, "field 'add_employ_success_sex'", TextView.class);
    target.add_employ_success_phone_num = Utils.findRequiredViewAsType(source, R.id.add_employ_success_phone_num, "field 'add_employ_success_phone_num'", TextView.class);
    target.add_employ_success_time = Utils.findRequiredViewAsType(source, R.id.add_employ_success_time, "field 'add_employ_success_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_employ_success_finish, "method 'onViewClicked'");
    view7f090074 = view;
    // The debouncing listener ignores repeat clicks until the main loop re-enables it, so a fast
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_employ_success_continue, "method 'onViewClicked'");
    view7f090072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a second unbind
    // sees null and throws.
    AddEmploySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_employ_success_factory = null;
    target.add_employ_success_supervisor = null;
    target.add_employ_success_headman = null;
    target.add_employ_success_name = null;
    target.add_employ_success_id_card = null;
    target.add_employ_success_sex = null;
    target.add_employ_success_phone_num = null;
    target.add_employ_success_time = null;

    // Removing the listeners means the buttons no longer hold a reference back to the activity.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
  }
}
