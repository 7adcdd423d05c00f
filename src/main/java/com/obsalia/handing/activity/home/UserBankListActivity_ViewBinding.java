/*
 * Binds UserBankListActivity's back ImageView, title TextView and RecyclerView from the layout,
 * and sends debounced taps on the back view to the no-argument onViewClicked. unbind clears those
 * three fields and the back view's listener, and throws IllegalStateException if called again.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class UserBankListActivity_ViewBinding implements Unbinder {
  private UserBankListActivity target;

  private View view7f09008b;

  public UserBankListActivity_ViewBinding(UserBankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserBankListActivity_ViewBinding(final UserBankListActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click target, so one lookup serves the cast, the stored
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "field 'appTitleNavBack' and method 'onViewClicked'");
    target.appTitleNavBack = Utils.castView(view, R.id.app_title_nav_back, "field 'appTitleNavBack'", ImageView.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, because this activity's handler takes no View.
        target.onViewClicked();
      }
    });
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.userBanklist = Utils.findRequiredViewAsType(source, R.id.user_banklist, "field 'userBanklist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserBankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeat unbind hits the check above and
    // throws.
    this.target = null;

    target.appTitleNavBack = null;
    target.appTitle = null;
    target.userBanklist = null;

    // The stored back view loses its listener, which drops the anonymous class holding target.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
