/*
 * Wires UnionUserAccountActivity's views to its fields and its click handler. The two-argument
 * constructor looks up seven views under a root and stores them in the activity's fields. It
 * routes clicks on four views to target.onViewClicked and keeps those four views in its own
 * fields. unbind() undoes this once by nulling the activity's fields and detaching the listeners;
 * a second call throws.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class UnionUserAccountActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null here marks the bindings as already cleared.
   */
  private UnionUserAccountActivity target;

  private View view2131296395;

  private View view2131297242;

  private View view2131297244;

  private View view2131297249;

  public UnionUserAccountActivity_ViewBinding(UnionUserAccountActivity target) {
    // Uses the window's decor view as the search root, so this form only works once the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public UnionUserAccountActivity_ViewBinding(final UnionUserAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view is not a TextView, so a layout change fails at bind time.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.userAccountEbanknum = Utils.findRequiredViewAsType(source, R.id.user_account_ebanknum, "field 'userAccountEbanknum'", TextView.class);
    target.userAccountName = Utils.findRequiredViewAsType(source, R.id.user_account_name, "field 'userAccountName'", TextView.class);
    target.userAccountIdNum = Utils.findRequiredViewAsType(source, R.id.user_account_id_num, "field 'userAccountIdNum'", TextView.class);
    target.userAccountPhone = Utils.findRequiredViewAsType(source, R.id.user_account_phone, "field 'userAccountPhone'", TextView.class);
    target.userAccountChangePayPassword = Utils.findRequiredViewAsType(source, R.id.user_account_change_pay_password, "field 'userAccountChangePayPassword'", TextView.class);
    // This view is both a field and a click source, so it is fetched untyped once, cast to
    // RelativeLayout for the field and kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.user_account_change_pay_password_layout, "field 'userAccountChangePayLayout' and method 'onViewClicked'");
    target.userAccountChangePayLayout = Utils.castView(view, R.id.user_account_change_pay_password_layout, "field 'userAccountChangePayLayout'", RelativeLayout.class);
    view2131297244 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before it re-enables
    // itself, before onViewClicked runs its own check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_account_bank_layout, "method 'onViewClicked'");
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_account_reset_pay_password_layout, "method 'onViewClicked'");
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnionUserAccountActivity target = this.target;
    // The target is read into a local before the field is nulled, so the rest of the method can
    // clear the activity while a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.userAccountEbanknum = null;
    target.userAccountName = null;
    target.userAccountIdNum = null;
    target.userAccountPhone = null;
    target.userAccountChangePayPassword = null;
    target.userAccountChangePayLayout = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
  }
}
