/*
 * Connects UnionRegisterEBankActivity to its layout the way ButterKnife bindings do. The
 * constructor looks up each view by id under a source view, stores it in the activity's fields,
 * and wires five clickable ids to onViewClicked through debouncing listeners. The clickable views
 * are kept in this object so that unbind() can detach their listeners and clear the activity's
 * fields. unbind() may be called once only.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class UnionRegisterEBankActivity_ViewBinding implements Unbinder {
  private UnionRegisterEBankActivity target;

  private View eBankCommitView;

  private View unionEbankCleanView;

  private View appTitleNavBackView;

  private View eBankXy1View;

  private View eBankXy2View;

  @UiThread
  public UnionRegisterEBankActivity_ViewBinding(UnionRegisterEBankActivity target) {
    // Without an explicit source, views are searched under the window's decor view, so the
    // activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnionRegisterEBankActivity_ViewBinding(final UnionRegisterEBankActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here rather than later.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.ebankName = Utils.findRequiredViewAsType(source, R.id.ebank_name, "field 'ebankName'", EditText.class);
    target.ebankIdno = Utils.findRequiredViewAsType(source, R.id.ebank_idno, "field 'ebankIdno'", EditText.class);
    target.ebankPhonenum = Utils.findRequiredViewAsType(source, R.id.ebank_phonenum, "field 'ebankPhonenum'", EditText.class);
    target.eBankXy = Utils.findRequiredViewAsType(source, R.id.e_bank_xy, "field 'eBankXy'", CheckBox.class);
    // Commit and clear are both fields and click targets, so each is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.e_bank_commit, "field 'eBankCommit' and method 'onViewClicked'");
    target.eBankCommit = Utils.castView(view, R.id.e_bank_commit, "field 'eBankCommit'", TextView.class);
    eBankCommitView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before doClick forwards
    // the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.union_ebank_clean, "field 'unionEbankClean' and method 'onViewClicked'");
    target.unionEbankClean = Utils.castView(view, R.id.union_ebank_clean, "field 'unionEbankClean'", ImageView.class);
    unionEbankCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and the two agreement links have no field in the activity and are bound only for
    // clicks.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    appTitleNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.e_bank_xy1, "method 'onViewClicked'");
    eBankXy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.e_bank_xy2, "method 'onViewClicked'");
    eBankXy2View = view;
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
    UnionRegisterEBankActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.ebankName = null;
    target.ebankIdno = null;
    target.ebankPhonenum = null;
    target.eBankXy = null;
    target.eBankCommit = null;
    target.unionEbankClean = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes once the binding is released.
    eBankCommitView.setOnClickListener(null);
    eBankCommitView = null;
    unionEbankCleanView.setOnClickListener(null);
    unionEbankCleanView = null;
    appTitleNavBackView.setOnClickListener(null);
    appTitleNavBackView = null;
    eBankXy1View.setOnClickListener(null);
    eBankXy1View = null;
    eBankXy2View.setOnClickListener(null);
    eBankXy2View = null;
  }
}
