/*
 * Connects ForgetPawActivity's annotated fields to views in its layout and sends clicks on four
 * views to onViewClicked. The constructor looks up each id under a root view, assigns the target's
 * fields, and keeps each clickable view in its own field so unbind can detach its listener later.
 * unbind clears every bound field on the target and can succeed only once.
 */
package com.obsalia.handing.activity.usercount;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class ForgetPawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then acts as the marker that bindings were already cleared.
   */
  private ForgetPawActivity target;

  private View view7f0901a8;

  private View view7f0901aa;

  private View view7f0901a7;

  private View view7f09024d;

  /**
   * Uses the window's decor view as the lookup root, so any id in the activity's content can be
   * found.
   */
  public ForgetPawActivity_ViewBinding(ForgetPawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPawActivity_ViewBinding(final ForgetPawActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeEt'", EditText.class);
    target.passworrdEt = Utils.findRequiredViewAsType(source, R.id.passworrd, "field 'passworrdEt'", EditText.class);
    // forgetpaw_password2 is both a bound field and a click source, so it is looked up once and
    // reused for both the cast and the listener.
    view = Utils.findRequiredView(source, R.id.forgetpaw_password2, "field 'passworrdEt2' and method 'onViewClicked'");
    target.passworrdEt2 = Utils.castView(view, R.id.forgetpaw_password2, "field 'passworrdEt2'", TextView.class);
    view7f0901a8 = view;
    // DebouncingOnClickListener forwards to onViewClicked. That method then applies its own
    // ClickUtil check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetpaw_sendcode, "field 'sendCodeTv' and method 'onViewClicked'");
    target.sendCodeTv = Utils.castView(view, R.id.forgetpaw_sendcode, "field 'sendCodeTv'", TextView.class);
    view7f0901aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetpawPasswordHide = Utils.findRequiredViewAsType(source, R.id.forgetpaw_password_hide, "field 'forgetpawPasswordHide'", CheckBox.class);
    // Commit and back have no field on the target; only their views are kept here so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.forgetpaw_commit, "method 'onViewClicked'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_ic_back_black, "method 'onViewClicked'");
    view7f09024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPawActivity target = this.target;
    // A second unbind throws instead of failing silently on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeEt = null;
    target.passworrdEt = null;
    target.passworrdEt2 = null;
    target.sendCodeTv = null;
    target.forgetpawPasswordHide = null;

    // Removes each listener before dropping the view, so the views no longer hold a listener that
    // refers to the target.
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f09024d.setOnClickListener(null);
    view7f09024d = null;
  }
}
