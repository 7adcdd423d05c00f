/*
 * Wires AddCompanyFromScanActivity's back and album controls to its onViewClicked handler. The
 * constructor finds both required views in the source view and keeps each in its own field. Each
 * view gets a DebouncingOnClickListener that forwards the clicked view, so the handler can tell
 * them apart by id. unbind clears the target and detaches both listeners, and throws if called
 * twice.
 */
package com.obsalia.handing.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class AddCompanyFromScanActivity_ViewBinding implements Unbinder {
  private AddCompanyFromScanActivity target;

  private View view7f0a0151;

  private View view7f0a014f;

  public AddCompanyFromScanActivity_ViewBinding(AddCompanyFromScanActivity target) {
    // The window's decor view is used as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AddCompanyFromScanActivity_ViewBinding(final AddCompanyFromScanActivity target,
                                                View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_comp_scan_back, "method 'onViewClicked'");
    view7f0a0151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused, so each view is first saved in its own field; unbind relies on
    // those fields to remove the listeners.
    view = Utils.findRequiredView(source, R.id.add_comp_scan_album, "method 'onViewClicked'");
    view7f0a014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCompanyFromScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
    view7f0a014f.setOnClickListener(null);
    view7f0a014f = null;
  }
}
