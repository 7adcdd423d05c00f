package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class UnionUnBindCardSuccessActivity_ViewBinding implements Unbinder {
  private UnionUnBindCardSuccessActivity target;

  private View appTitleNavBackView;

  private View tixianSuccessFinishView;

  public UnionUnBindCardSuccessActivity_ViewBinding(UnionUnBindCardSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnionUnBindCardSuccessActivity_ViewBinding(final UnionUnBindCardSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    appTitleNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_success_finish, "method 'onViewClicked'");
    tixianSuccessFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnionUnBindCardSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;

    appTitleNavBackView.setOnClickListener(null);
    appTitleNavBackView = null;
    tixianSuccessFinishView.setOnClickListener(null);
    tixianSuccessFinishView = null;
  }
}
