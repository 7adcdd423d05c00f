/*
 * Generated binding for BaseListActivity. It binds no views and only keeps the target, so that a
 * second unbind is detected.
 */
package com.obsalia.handing.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class BaseListActivity_ViewBinding implements Unbinder {
  private BaseListActivity target;

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListActivity target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
