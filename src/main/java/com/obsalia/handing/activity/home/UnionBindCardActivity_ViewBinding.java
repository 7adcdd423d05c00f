/*
 * Butter Knife binding for UnionBindCardActivity. The constructor looks up each view by id under a
 * root view, casts it into the activity's fields, and gives the four clickable views a
 * DebouncingOnClickListener that calls onViewClicked. Those four views are kept in fields so that
 * unbind can detach their listeners. unbind clears the target, nulls every bound field, and throws
 * if it runs a second time.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class UnionBindCardActivity_ViewBinding implements Unbinder {
  private UnionBindCardActivity target;

  /**
   * Each of these four fields holds one clickable view, so that unbind can set its listener back
   * to null.
   */
  private View view7f09008b;

  private View view7f0903a0;

  private View view7f090317;

  private View view7f090318;

  public UnionBindCardActivity_ViewBinding(UnionBindCardActivity target) {
    // With no explicit root, the search starts at the activity window's decor view, which holds
    // the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public UnionBindCardActivity_ViewBinding(final UnionBindCardActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail when an id is absent from the layout, and the quoted text names
    // the field or method in that error.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.panAccountStep2BankNum = Utils.findRequiredViewAsType(source, R.id.pan_account_step2_bank_num, "field 'panAccountStep2BankNum'", EditText.class);
    // The branch name view is looked up once and used for both the field and the click listener,
    // because it appears in the activity's @OnClick list as well.
    view = Utils.findRequiredView(source, R.id.pan_account_step2_bank_branch_name, "field 'panAccountStep2BankBranchName' and method 'onViewClicked'");
    target.panAccountStep2BankBranchName = Utils.castView(view, R.id.pan_account_step2_bank_branch_name, "field 'panAccountStep2BankBranchName'", TextView.class);
    view7f090317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.panAccountStep2BankPhone = Utils.findRequiredViewAsType(source, R.id.pan_account_step2_bank_phone, "field 'panAccountStep2BankPhone'", EditText.class);
    target.panAccountStep2UserName = Utils.findRequiredViewAsType(source, R.id.pan_account_step2_user_name, "field 'panAccountStep2UserName'", TextView.class);
    target.panAccountStep2Ido = Utils.findRequiredViewAsType(source, R.id.pan_account_step2_ido, "field 'panAccountStep2Ido'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pan_account_step_next2, "field 'panAccountStepNext2' and method 'onViewClicked'");
    target.panAccountStepNext2 = Utils.castView(view, R.id.pan_account_step_next2, "field 'panAccountStepNext2'", TextView.class);
    view7f0903a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.panAccountStep2BankName = Utils.findRequiredViewAsType(source, R.id.pan_account_step2_bank_name, "field 'panAccountStep2BankName'", TextView.class);
    target.panAccountStep2BankImg = Utils.findRequiredViewAsType(source, R.id.pan_account_step2_bank_img, "field 'panAccountStep2BankImg'", ImageView.class);
    // The back button and the branch layout are bound only for clicks; the activity has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pan_account_step2_bank_branch_name_layout, "method 'onViewClicked'");
    view7f090318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnionBindCardActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind must run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.panAccountStep2BankNum = null;
    target.panAccountStep2BankBranchName = null;
    target.panAccountStep2BankPhone = null;
    target.panAccountStep2UserName = null;
    target.panAccountStep2Ido = null;
    target.panAccountStepNext2 = null;
    target.panAccountStep2BankName = null;
    target.panAccountStep2BankImg = null;

    // Listeners are detached before the view references are dropped, so clicks after unbind no
    // longer reach the activity.
    view7f090317.setOnClickListener(null);
    view7f090317 = null;
    view7f0903a0.setOnClickListener(null);
    view7f0903a0 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
  }
}
