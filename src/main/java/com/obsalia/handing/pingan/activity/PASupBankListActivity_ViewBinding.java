package com.obsalia.handing.pingan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class PASupBankListActivity_ViewBinding implements Unbinder {
  private PASupBankListActivity target;

  private View appTitleNavBackView;

  public PASupBankListActivity_ViewBinding(PASupBankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PASupBankListActivity_ViewBinding(final PASupBankListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "field 'appTitleNavBack' and method 'onViewClicked'");
    target.appTitleNavBack = Utils.castView(view, R.id.app_title_nav_back, "field 'appTitleNavBack'", ImageView.class);
    appTitleNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.supBanklist = Utils.findRequiredViewAsType(source, R.id.sup_banklist, "field 'supBanklist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PASupBankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleNavBack = null;
    target.appTitle = null;
    target.supBanklist = null;

    appTitleNavBackView.setOnClickListener(null);
    appTitleNavBackView = null;
  }
}
