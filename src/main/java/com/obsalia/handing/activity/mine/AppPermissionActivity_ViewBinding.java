/*
 * Connects the views of AppPermissionActivity's layout to its fields and routes clicks on seven
 * views to its single onViewClicked handler, then undoes both in unbind. The constructor looks
 * each view up by id under a root view and stores five TextViews into the activity's fields. It
 * also keeps every clickable view in a private field of its own, so that unbind can later detach
 * its listener. Construct a binding on the UI thread after the layout is set, and call unbind at
 * most once, since a second call throws.
 */
package com.obsalia.handing.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class AppPermissionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AppPermissionActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners. goSetpermission to
   * goSetpermission3 also fill activity fields, while the back, white and service views are held
   * here alone.
   */
  private View goSetpermissionView;

  private View goSetpermission1View;

  private View goSetpermission2View;

  private View goSetpermission3View;

  private View appTitleNavBackView;

  private View appPermissionWhiteView;

  private View appPermissionServiceView;

  @UiThread
  public AppPermissionActivity_ViewBinding(AppPermissionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppPermissionActivity_ViewBinding(final AppPermissionActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // missing under source, and castView does the same when the view is not a TextView. The one
    // view then serves as both field and click source.
    view = Utils.findRequiredView(source, R.id.go_setpermission, "field 'goSetpermission' and method 'onViewClicked'");
    target.goSetpermission = Utils.castView(view, R.id.go_setpermission, "field 'goSetpermission'", TextView.class);
    goSetpermissionView = view;
    // The debouncing listener swallows repeat clicks that arrive before it re-enables itself, then
    // hands the view to onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_setpermission1, "field 'goSetpermission1' and method 'onViewClicked'");
    target.goSetpermission1 = Utils.castView(view, R.id.go_setpermission1, "field 'goSetpermission1'", TextView.class);
    goSetpermission1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_setpermission2, "field 'goSetpermission2' and method 'onViewClicked'");
    target.goSetpermission2 = Utils.castView(view, R.id.go_setpermission2, "field 'goSetpermission2'", TextView.class);
    goSetpermission2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_setpermission3, "field 'goSetpermission3' and method 'onViewClicked'");
    target.goSetpermission3 = Utils.castView(view, R.id.go_setpermission3, "field 'goSetpermission3'", TextView.class);
    goSetpermission3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only for clicks are not stored on the activity, so the activity reaches them
    // only through the click argument.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    appTitleNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_permission_white, "method 'onViewClicked'");
    appPermissionWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_permission_service, "method 'onViewClicked'");
    appPermissionServiceView = view;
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
    AppPermissionActivity target = this.target;
    // A second unbind finds target null and fails here rather than touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.goSetpermission = null;
    target.goSetpermission1 = null;
    target.goSetpermission2 = null;
    target.goSetpermission3 = null;

    // Detaching the listeners drops the anonymous listeners, each of which holds the activity, so
    // these views no longer lead back to it.
    goSetpermissionView.setOnClickListener(null);
    goSetpermissionView = null;
    goSetpermission1View.setOnClickListener(null);
    goSetpermission1View = null;
    goSetpermission2View.setOnClickListener(null);
    goSetpermission2View = null;
    goSetpermission3View.setOnClickListener(null);
    goSetpermission3View = null;
    appTitleNavBackView.setOnClickListener(null);
    appTitleNavBackView = null;
    appPermissionWhiteView.setOnClickListener(null);
    appPermissionWhiteView = null;
    appPermissionServiceView.setOnClickListener(null);
    appPermissionServiceView = null;
  }
}
