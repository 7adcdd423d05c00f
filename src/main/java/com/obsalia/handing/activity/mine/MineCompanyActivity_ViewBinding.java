/*
 * Binds MineCompanyActivity's title, list and finish views to its fields and routes clicks on the
 * finish, back and add views to onViewClicked. unbind undoes both and may run only once.
 */
package com.obsalia.handing.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class MineCompanyActivity_ViewBinding implements Unbinder {
  private MineCompanyActivity target;

  private View mineComFinishView;

  private View appTitleNavBackView;

  private View mineComAddView;

  @UiThread
  public MineCompanyActivity_ViewBinding(MineCompanyActivity target) {
    // The decor view is the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCompanyActivity_ViewBinding(final MineCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.companyRecy = Utils.findRequiredViewAsType(source, R.id.company_recy, "field 'companyRecy'", RecyclerView.class);
    // The finish view is both a field and a click source, so one lookup serves both, and castView
    // throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.mine_com_finish, "field 'mineComFinish' and method 'onViewClicked'");
    target.mineComFinish = Utils.castView(view, R.id.mine_com_finish, "field 'mineComFinish'", TextView.class);
    mineComFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and add are click-only, and their views are kept here just so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    appTitleNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_com_add, "method 'onViewClicked'");
    mineComAddView = view;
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
    MineCompanyActivity target = this.target;
    // A repeated unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.companyRecy = null;
    target.mineComFinish = null;

    // Clearing the listeners stops these views from reaching the released activity through
    // onViewClicked.
    mineComFinishView.setOnClickListener(null);
    mineComFinishView = null;
    appTitleNavBackView.setOnClickListener(null);
    appTitleNavBackView = null;
    mineComAddView.setOnClickListener(null);
    mineComAddView = null;
  }
}
