/*
 * ButterKnife binding for SetPawActivity. The constructor looks up the title and the two password
 * fields and stores them in the activity's fields. It also attaches debouncing listeners to the
 * back and finish buttons, both of which call onViewClicked. unbind clears the fields and
 * listeners, and a second unbind throws.
 */
package com.obsalia.handing.activity.usercount;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class SetPawActivity_ViewBinding implements Unbinder {
  private SetPawActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View appTitleNavBackView;

  private View setPasswordFinishView;

  public SetPawActivity_ViewBinding(SetPawActivity target) {
    // With no source view given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SetPawActivity_ViewBinding(final SetPawActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id or the view has the wrong
    // type, before init can use the field.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.setPassword = Utils.findRequiredViewAsType(source, R.id.set_password, "field 'setPassword'", EditText.class);
    target.setConfirmPassword = Utils.findRequiredViewAsType(source, R.id.set_confirm_password, "field 'setConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    appTitleNavBackView = view;
    // Both buttons share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_password_finish, "method 'onViewClicked'");
    setPasswordFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPawActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind hits this check instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.setPassword = null;
    target.setConfirmPassword = null;

    appTitleNavBackView.setOnClickListener(null);
    appTitleNavBackView = null;
    setPasswordFinishView.setOnClickListener(null);
    setPasswordFinishView = null;
  }
}
