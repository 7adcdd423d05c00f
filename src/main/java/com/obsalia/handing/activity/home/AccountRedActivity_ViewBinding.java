/*
 * Binds AccountRedActivity's title, list and empty-text fields from views under the given root.
 * Back-button clicks are routed through a debouncing listener to onViewClicked. unbind nulls the
 * fields and detaches the listener, and a second unbind throws.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class AccountRedActivity_ViewBinding implements Unbinder {
  private AccountRedActivity target;

  /**
   * Kept so that unbind can clear the back button's listener.
   */
  private View appTitleNavBackView;

  public AccountRedActivity_ViewBinding(AccountRedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountRedActivity_ViewBinding(final AccountRedActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.accountRedList = Utils.findRequiredViewAsType(source, R.id.account_red_list, "field 'accountRedList'", RecyclerView.class);
    // Each required lookup throws, naming the field, if the id is missing or the view type
    // differs.
    target.accountRedEmpty = Utils.findRequiredViewAsType(source, R.id.account_red_empty, "field 'accountRedEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    appTitleNavBackView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, then hands the
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountRedActivity target = this.target;
    // The target is nulled before the fields, which is what makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.accountRedList = null;
    target.accountRedEmpty = null;

    appTitleNavBackView.setOnClickListener(null);
    appTitleNavBackView = null;
  }
}
