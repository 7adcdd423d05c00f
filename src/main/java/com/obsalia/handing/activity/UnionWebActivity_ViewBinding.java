/*
 * ButterKnife binding for UnionWebActivity. The constructor looks up web_view and app_title as
 * required views of their exact types. It then attaches debouncing click listeners to the title
 * back arrow and the web back button, both calling onViewClicked. unbind clears these fields and
 * listeners, once.
 */
package com.obsalia.handing.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;
import com.obsalia.handing.customer.TBSX5WebView;

public class UnionWebActivity_ViewBinding implements Unbinder {
  private UnionWebActivity target;

  private View view7f09008b;

  private View view7f090442;

  public UnionWebActivity_ViewBinding(UnionWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnionWebActivity_ViewBinding(final UnionWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the layout lacks the id or
    // the view has another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", TBSX5WebView.class);
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_back, "method 'onViewClicked'");
    view7f090442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnionWebActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.appTitle = null;

    // Both listeners are removed so the views no longer hold a reference to the activity.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f090442.setOnClickListener(null);
    view7f090442 = null;
  }
}
