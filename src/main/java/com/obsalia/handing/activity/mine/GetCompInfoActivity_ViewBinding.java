/*
 * Binds GetCompInfoActivity's title, avatar, name and checkbox views to its fields and routes
 * clicks on the back, finish and agreement views to onViewClicked. unbind reverses both, and may
 * run only once.
 */
package com.obsalia.handing.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class GetCompInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked there so that a second unbind throws instead of clearing twice.
   */
  private GetCompInfoActivity target;

  private View appTitleNavBackView;

  private View comInfoFinishView;

  private View comInfoXyView;

  @UiThread
  public GetCompInfoActivity_ViewBinding(GetCompInfoActivity target) {
    // Searches the decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCompInfoActivity_ViewBinding(final GetCompInfoActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type. A layout that lacks a matching id therefore fails at bind time
    // rather than later.
    target.comInfoImg = Utils.findRequiredViewAsType(source, R.id.com_info_img, "field 'comInfoImg'", ImageView.class);
    target.comInfoName = Utils.findRequiredViewAsType(source, R.id.com_info_name, "field 'comInfoName'", TextView.class);
    target.comInfoCb = Utils.findRequiredViewAsType(source, R.id.com_info_cb, "field 'comInfoCb'", CheckBox.class);
    // The three click-only views are kept in private fields, not on the activity, only so unbind
    // can clear their listeners.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    appTitleNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.com_info_finish, "method 'onViewClicked'");
    comInfoFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.com_info_xy, "method 'onViewClicked'");
    comInfoXyView = view;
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
    GetCompInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.comInfoImg = null;
    target.comInfoName = null;
    target.comInfoCb = null;

    // Removing the listeners cuts the link from these views back to the activity, which each
    // anonymous listener holds.
    appTitleNavBackView.setOnClickListener(null);
    appTitleNavBackView = null;
    comInfoFinishView.setOnClickListener(null);
    comInfoFinishView = null;
    comInfoXyView.setOnClickListener(null);
    comInfoXyView = null;
  }
}
