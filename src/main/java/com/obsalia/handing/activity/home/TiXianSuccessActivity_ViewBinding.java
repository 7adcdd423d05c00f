/*
 * Binds the finish button of TiXianSuccessActivity to its onViewClicked through a debouncing
 * listener. When given only the activity, it binds against the window's decor view. unbind
 * detaches the listener and drops the stored view; calling it twice throws because target is
 * already cleared.
 */
package com.obsalia.handing.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class TiXianSuccessActivity_ViewBinding implements Unbinder {
  private TiXianSuccessActivity target;

  /**
   * Holds the finish button only so unbind can remove its click listener.
   */
  private View view7f090392;

  public TiXianSuccessActivity_ViewBinding(TiXianSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TiXianSuccessActivity_ViewBinding(final TiXianSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tixian_success_finish, "method 'onViewClicked'");
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TiXianSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090392.setOnClickListener(null);
    view7f090392 = null;
  }
}
