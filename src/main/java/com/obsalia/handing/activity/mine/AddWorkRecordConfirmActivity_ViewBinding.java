/*
 * Binds the confirmation screen's single finish control. The constructor finds the required view
 * in the source view and installs a DebouncingOnClickListener on it. unbind drops the target and
 * the listener.
 */
package com.obsalia.handing.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class AddWorkRecordConfirmActivity_ViewBinding implements Unbinder {
  private AddWorkRecordConfirmActivity target;

  private View view7f0a014c;

  public AddWorkRecordConfirmActivity_ViewBinding(AddWorkRecordConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWorkRecordConfirmActivity_ViewBinding(final AddWorkRecordConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_work_record_confirm_finish, "method 'onViewClicked'");
    view7f0a014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddWorkRecordConfirmActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here before touching the
    // already-cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a014c.setOnClickListener(null);
    view7f0a014c = null;
  }
}
