/*
 * Connects UnionUserBankDetailActivity's five TextView fields to views under a root. Clicks on the
 * change button, the unbind button and the back button go to target.onViewClicked. The three
 * clickable views are kept here so unbind() can detach their listeners after nulling the
 * activity's fields, and unbind() may run only once.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class UnionUserBankDetailActivity_ViewBinding implements Unbinder {
  private UnionUserBankDetailActivity target;

  private View view2131296426;

  private View view2131296427;

  private View view2131296395;

  public UnionUserBankDetailActivity_ViewBinding(UnionUserBankDetailActivity target) {
    // Takes the decor view as the root, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public UnionUserBankDetailActivity_ViewBinding(final UnionUserBankDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.bankDetailName = Utils.findRequiredViewAsType(source, R.id.bank_detail_name, "field 'bankDetailName'", TextView.class);
    target.bankDetailNum = Utils.findRequiredViewAsType(source, R.id.bank_detail_num, "field 'bankDetailNum'", TextView.class);
    // Fetched untyped first because the same view fills bankDetailChange and receives the
    // listener; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.bank_detail_change, "field 'bankDetailChange' and method 'onViewClicked'");
    target.bankDetailChange = Utils.castView(view, R.id.bank_detail_change, "field 'bankDetailChange'", TextView.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_detail_hs_change, "field 'bankDetailHsChange' and method 'onViewClicked'");
    target.bankDetailHsChange = Utils.castView(view, R.id.bank_detail_hs_change, "field 'bankDetailHsChange'", TextView.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field in the activity, so it is kept only here, for unbinding.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnionUserBankDetailActivity target = this.target;
    // A second unbind() throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.bankDetailName = null;
    target.bankDetailNum = null;
    target.bankDetailChange = null;
    target.bankDetailHsChange = null;

    // Clearing the listeners releases the anonymous classes that capture the activity.
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
