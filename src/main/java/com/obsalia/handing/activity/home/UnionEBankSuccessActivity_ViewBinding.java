/*
 * Butter Knife binding for UnionEBankSuccessActivity. It fills no fields; it only attaches
 * debouncing click listeners to the textView7 and later buttons, both calling onViewClicked, and
 * unbind detaches them again.
 */
package com.obsalia.handing.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class UnionEBankSuccessActivity_ViewBinding implements Unbinder {
  private UnionEBankSuccessActivity target;

  /**
   * Held only so that unbind can clear the listener on this view.
   */
  private View view7f090371;

  private View view7f090264;

  public UnionEBankSuccessActivity_ViewBinding(UnionEBankSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnionEBankSuccessActivity_ViewBinding(final UnionEBankSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.textView7, "method 'onViewClicked'");
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.e_bank_success_later, "method 'onViewClicked'");
    view7f090264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnionEBankSuccessActivity target = this.target;
    // Running unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its view reference is dropped.
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
  }
}
