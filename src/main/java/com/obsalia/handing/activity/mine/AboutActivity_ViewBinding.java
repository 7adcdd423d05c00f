/*
 * Connects AboutActivity to its inflated views. The constructor looks up the required title
 * TextView and back control in the source view and stores the title in the activity's field. Back
 * clicks are routed to onViewClicked through a DebouncingOnClickListener. unbind undoes both.
 */
package com.obsalia.handing.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view7f0a0046;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no explicit root, lookups run against the window's decor view, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f0a0046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    view7f0a0046.setOnClickListener(null);
    view7f0a0046 = null;
  }
}
