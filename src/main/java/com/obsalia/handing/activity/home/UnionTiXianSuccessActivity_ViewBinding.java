/*
 * Binds UnionTiXianSuccessActivity's amount and bank-name text fields. Clicks on
 * tixian_success_finish are routed through a debouncing listener to onViewClicked. unbind clears
 * both fields and the listener and throws if called again.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class UnionTiXianSuccessActivity_ViewBinding implements Unbinder {
  private UnionTiXianSuccessActivity target;

  /**
   * Kept so that unbind can detach the finish button's listener.
   */
  private View tixianSuccessFinishView;

  /**
   * Searches the window's decor view, so the content view must be set before this is called.
   */
  public UnionTiXianSuccessActivity_ViewBinding(UnionTiXianSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnionTiXianSuccessActivity_ViewBinding(final UnionTiXianSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tixianSuccessAmount = Utils.findRequiredViewAsType(source, R.id.tixian_success_amount, "field 'tixianSuccessAmount'", TextView.class);
    target.tixianSuccessBankName = Utils.findRequiredViewAsType(source, R.id.tixian_success_bank_name, "field 'tixianSuccessBankName'", TextView.class);
    // This view has no field in the target and is looked up only to attach the click listener.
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
    UnionTiXianSuccessActivity target = this.target;
    // Guards against a second unbind, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tixianSuccessAmount = null;
    target.tixianSuccessBankName = null;

    tixianSuccessFinishView.setOnClickListener(null);
    tixianSuccessFinishView = null;
  }
}
