/*
 * Binds UnionTiXianActivity's fields tixianAmount (an EditText), tixianYue, tixianBankName,
 * tixianBankNum, tixianCommit and appTitle. Four clickable views (tixian_commit, the back button,
 * tixian_all and tixian_bank_layout) are wired to onViewClicked through debouncing listeners. Each
 * clickable view is kept in a private field so unbind can detach its listener. unbind may run only
 * once.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class UnionTiXianActivity_ViewBinding implements Unbinder {
  private UnionTiXianActivity target;

  /**
   * These four View fields exist only so that unbind can remove the listeners set in the
   * constructor.
   */
  private View view7f09008b;

  private View view7f09038e;

  private View view7f090388;

  private View view7f09038b;

  public UnionTiXianActivity_ViewBinding(UnionTiXianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnionTiXianActivity_ViewBinding(final UnionTiXianActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws with its description string when an id is missing or a view has another
    // type. The layout must therefore contain all nine ids.
    target.tixianAmount = Utils.findRequiredViewAsType(source, R.id.tixian_amount, "field 'tixianAmount'", EditText.class);
    target.tixianYue = Utils.findRequiredViewAsType(source, R.id.tixian_yue, "field 'tixianYue'", TextView.class);
    target.tixianBankName = Utils.findRequiredViewAsType(source, R.id.tixian_bank_name, "field 'tixianBankName'", TextView.class);
    target.tixianBankNum = Utils.findRequiredViewAsType(source, R.id.tixian_bank_num, "field 'tixianBankNum'", TextView.class);
    // tixian_commit is found once and used both as the tixianCommit field, checked to be a
    // TextView, and as a click source.
    view = Utils.findRequiredView(source, R.id.tixian_commit, "field 'tixianCommit' and method 'onViewClicked'");
    target.tixianCommit = Utils.castView(view, R.id.tixian_commit, "field 'tixianCommit'", TextView.class);
    view7f09038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tixian_all and tixian_bank_layout have no fields in the target and are bound for clicks
    // only.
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
    UnionTiXianActivity target = this.target;
    // The target is nulled first, so a second call throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tixianAmount = null;
    target.tixianYue = null;
    target.tixianBankName = null;
    target.tixianBankNum = null;
    target.tixianCommit = null;
    target.appTitle = null;

    // Each listener is removed before its field is cleared, since the field is the only handle to
    // that view here.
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
