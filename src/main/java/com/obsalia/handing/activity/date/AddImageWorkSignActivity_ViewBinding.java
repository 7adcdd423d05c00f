/*
 * Looks up the surface view and the title text in the check-in activity's layout and assigns them
 * to its fields. Clicks on the back view and on the work_sign_img_start view both go to
 * onViewClicked(View), which branches on the view id. unbind clears those fields and both
 * listeners, and it may be called only once.
 */
package com.obsalia.handing.activity.date;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class AddImageWorkSignActivity_ViewBinding implements Unbinder {
  private AddImageWorkSignActivity target;

  private View view2131296395;

  private View view2131297352;

  public AddImageWorkSignActivity_ViewBinding(AddImageWorkSignActivity target) {
    // Uses the decor view as the search root, so both ids must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public AddImageWorkSignActivity_ViewBinding(final AddImageWorkSignActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when its id is absent, and the quoted text names the field or
    // method in that error.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view2131296395 = view;
    // DebouncingOnClickListener filters repeated clicks before the ClickUtil check inside
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_sign_img_start, "method 'onViewClicked'");
    view2131297352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddImageWorkSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.appTitle = null;

    // Removing the listeners stops the views from holding this binding, and through it the
    // activity, after unbind.
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
  }
}
