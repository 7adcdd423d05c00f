/*
 * Connects LoginActivity's three annotated fields to views in its layout and sends clicks on five
 * views to onViewClicked. The constructor assigns the fields and keeps each clickable view in its
 * own field, and unbind later nulls the fields and detaches those listeners. A second call to
 * unbind throws.
 */
package com.obsalia.handing.activity.usercount;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then acts as the guard against clearing twice.
   */
  private LoginActivity target;

  private View view7f090225;

  private View view7f090224;

  private View view7f090226;

  private View view7f09024d;

  private View view7f09032f;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'phoneEt'", EditText.class);
    target.passworrdEt = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'passworrdEt'", EditText.class);
    // login_go_regist is both the loginRegist field and a click source, so one lookup serves both
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.login_go_regist, "field 'loginRegist' and method 'onViewClicked'");
    target.loginRegist = Utils.castView(view, R.id.login_go_regist, "field 'loginRegist'", TextView.class);
    view7f090225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, commit, forget and SMS login have no target field; their views are kept here only so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.nav_ic_back_black, "method 'onViewClicked'");
    view7f09024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_commit, "method 'onViewClicked'");
    view7f090224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_goforget, "method 'onViewClicked'");
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_login, "method 'onViewClicked'");
    view7f09032f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second unbind, since the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.passworrdEt = null;
    target.loginRegist = null;

    // Detaches each click listener before dropping the view, so no view keeps a listener that
    // refers to the target.
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f09024d.setOnClickListener(null);
    view7f09024d = null;
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f09032f.setOnClickListener(null);
    view7f09032f = null;
  }
}
