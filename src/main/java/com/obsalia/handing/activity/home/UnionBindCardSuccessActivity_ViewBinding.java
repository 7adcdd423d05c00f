/*
 * Butter Knife binding for UnionBindCardSuccessActivity. It fills the title field and routes
 * clicks on the title back button and the finish button to onViewClicked through debouncing
 * listeners. unbind nulls the field, detaches both listeners, and throws if called twice.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class UnionBindCardSuccessActivity_ViewBinding implements Unbinder {
  private UnionBindCardSuccessActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View view7f09008b;

  private View view7f090392;

  public UnionBindCardSuccessActivity_ViewBinding(UnionBindCardSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnionBindCardSuccessActivity_ViewBinding(final UnionBindCardSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks this id, naming the field in the message.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    UnionBindCardSuccessActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;

    // Each listener is cleared before its view reference is dropped.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
  }
}
