/*
 * Looks up the web view and the title text in the activity's layout and stores them in the
 * activity's fields. It also sends clicks on the title-bar back view and on the web_back view to
 * the activity's onViewClicked(View). The constructor does every lookup at once, and unbind undoes
 * them, so the two must be called in that order.
 */
package com.obsalia.handing.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;
import com.obsalia.handing.customer.TBSX5WebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View view2131296395;

  private View view2131297754;

  public WebActivity_ViewBinding(WebActivity target) {
    // Searches from the window's decor view, so both ids must exist somewhere in the activity's
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", TBSX5WebView.class);
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view2131296395 = view;
    // Both listeners pass the clicked view along, so a single handler can tell the two buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_back, "method 'onViewClicked'");
    view2131297754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // The first call clears target, so a second unbind throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.appTitle = null;

    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131297754.setOnClickListener(null);
    view2131297754 = null;
  }
}
