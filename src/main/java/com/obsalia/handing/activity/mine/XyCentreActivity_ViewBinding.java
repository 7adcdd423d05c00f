/*
 * Connects an XyCentreActivity to its layout: it stores the title view on the activity and
 * attaches a debouncing click listener on five views that all call the activity's onViewClicked.
 * Only appTitle is written to the activity; the clickable views are held in this object so that
 * unbind can remove their listeners. unbind nulls the title and the five listeners and throws if
 * it is called a second time.
 */
package com.obsalia.handing.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class XyCentreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the marker for bindings that are already cleared.
   */
  private XyCentreActivity target;

  /**
   * Each clickable view gets its own field because the activity keeps no reference to any of them.
   */
  private View view2131296395;

  private View view2131297376;

  private View view2131297377;

  private View view2131297378;

  private View view2131297379;

  public XyCentreActivity_ViewBinding(XyCentreActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public XyCentreActivity_ViewBinding(final XyCentreActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast happen in one call, so a view of the wrong type fails here rather than later
    // in init.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    // All five listeners forward the tapped view unchanged, leaving the choice of action to the
    // switch in onViewClicked.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xy_centre_layout, "method 'onViewClicked'");
    view2131297376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xy_centre_layout1, "method 'onViewClicked'");
    view2131297377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xy_centre_layout2, "method 'onViewClicked'");
    view2131297378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xy_centre_layout3, "method 'onViewClicked'");
    view2131297379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    XyCentreActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;

    // Clearing each listener stops clicks from reaching the activity after unbind and drops the
    // listeners' hold on it.
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131297376.setOnClickListener(null);
    view2131297376 = null;
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
    view2131297378.setOnClickListener(null);
    view2131297378 = null;
    view2131297379.setOnClickListener(null);
    view2131297379 = null;
  }
}
