/*
 * Connects ChangeShiftActivity's bound fields and its back-arrow click to the views of its layout,
 * and undoes that on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up app_title and shift_recy as required views of the stated types, and
 * routes app_title_nav_back clicks through a DebouncingOnClickListener to onViewClicked.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class ChangeShiftActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ChangeShiftActivity target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View view7f09008b;

  @UiThread
  public ChangeShiftActivity_ViewBinding(ChangeShiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeShiftActivity_ViewBinding(final ChangeShiftActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.shiftRecy = Utils.findRequiredViewAsType(source, R.id.shift_recy, "field 'shiftRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeShiftActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.shiftRecy = null;

    // Detaching the listener drops its reference to the activity.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
