/*
 * Connects SupBankListActivity's fields to views in its layout and sends back-button clicks to its
 * onViewClicked. The one-argument constructor binds against the activity window's decor view. The
 * two-argument constructor looks up each required view by id, so a missing view fails while
 * binding. unbind reverses the binding and can run only once: a second call throws because target
 * is already null.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class SupBankListActivity_ViewBinding implements Unbinder {
  private SupBankListActivity target;

  /**
   * Keeps the back-button view so unbind can detach its click listener and drop the reference.
   */
  private View view7f09008b;

  public SupBankListActivity_ViewBinding(SupBankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupBankListActivity_ViewBinding(final SupBankListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "field 'appTitleNavBack' and method 'onViewClicked'");
    target.appTitleNavBack = Utils.castView(view, R.id.app_title_nav_back, "field 'appTitleNavBack'", ImageView.class);
    view7f09008b = view;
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
    SupBankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleNavBack = null;
    target.appTitle = null;
    target.supBanklist = null;

    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
