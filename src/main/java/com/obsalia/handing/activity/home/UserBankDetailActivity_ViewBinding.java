/*
 * Connects UserBankDetailActivity to its layout. The constructor looks up four TextViews into the
 * activity's fields and attaches debounced click listeners to three views, each of which passes
 * the tapped view to onViewClicked, where it is dispatched by id. unbind undoes this by clearing
 * the fields and listeners, and it may run only once because a second call throws.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class UserBankDetailActivity_ViewBinding implements Unbinder {
  private UserBankDetailActivity target;

  private View view7f0900aa;

  private View view7f09008b;

  private View view7f0900ab;

  public UserBankDetailActivity_ViewBinding(UserBankDetailActivity target) {
    // The window's decor view is used as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public UserBankDetailActivity_ViewBinding(final UserBankDetailActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.bankDetailName = Utils.findRequiredViewAsType(source, R.id.bank_detail_name, "field 'bankDetailName'", TextView.class);
    target.bankDetailNum = Utils.findRequiredViewAsType(source, R.id.bank_detail_num, "field 'bankDetailNum'", TextView.class);
    // bank_detail_change is both a bound field and a click target, so it is found once, cast for
    // the field and kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.bank_detail_change, "field 'bankDetailChange' and method 'onViewClicked'");
    target.bankDetailChange = Utils.castView(view, R.id.bank_detail_change, "field 'bankDetailChange'", TextView.class);
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_detail_hs_change, "method 'onViewClicked'");
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserBankDetailActivity target = this.target;
    // target is nulled first, so a second unbind fails fast with IllegalStateException instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.bankDetailName = null;
    target.bankDetailNum = null;
    target.bankDetailChange = null;

    // Each kept view gets a null listener, so the anonymous listeners that reference target are
    // released.
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
  }
}
