/*
 * Binds TiXianActivity's six view fields from its layout. It sends clicks on the submit, back,
 * withdraw-all and bank-row views to a single onViewClicked, which tells them apart by view id.
 * Each click goes through a DebouncingOnClickListener, which ignores repeat clicks in quick
 * succession. Every lookup is required, so a missing id throws while binding. unbind clears the
 * fields and detaches all four listeners, and a second call throws because target is already null.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners; the back,
   * withdraw-all and bank-row views have no field on the activity.
   */
  private View view7f09008b;

  private View view7f09038e;

  private View view7f090388;

  private View view7f09038b;

  public TiXianActivity_ViewBinding(TiXianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.tixianAmount = Utils.findRequiredViewAsType(source, R.id.tixian_amount, "field 'tixianAmount'", EditText.class);
    target.tixianYue = Utils.findRequiredViewAsType(source, R.id.tixian_yue, "field 'tixianYue'", TextView.class);
    // Submit is both an activity field and a click target, so it is found once, cast to TextView
    // and then given its listener. The other clickable views only get listeners.
    view = Utils.findRequiredView(source, R.id.tixian_commit, "field 'tixianCommit' and method 'onViewClicked'");
    target.tixianCommit = Utils.castView(view, R.id.tixian_commit, "field 'tixianCommit'", TextView.class);
    view7f09038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tixianBankName = Utils.findRequiredViewAsType(source, R.id.tixian_bank_name, "field 'tixianBankName'", TextView.class);
    target.tixianBankNum = Utils.findRequiredViewAsType(source, R.id.tixian_bank_num, "field 'tixianBankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_all, "method 'onViewClicked'");
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_bank_layout, "method 'onViewClicked'");
    view7f09038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TiXianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to the views. The listeners are removed after that, from
    // the views held by this binding.
    target.appTitle = null;
    target.tixianAmount = null;
    target.tixianYue = null;
    target.tixianCommit = null;
    target.tixianBankName = null;
    target.tixianBankNum = null;

    view7f09038e.setOnClickListener(null);
    view7f09038e = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
    view7f09038b.setOnClickListener(null);
    view7f09038b = null;
  }
}
