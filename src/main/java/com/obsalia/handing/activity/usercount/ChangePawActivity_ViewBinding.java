/*
 * Binds a ChangePawActivity's title and three password fields, and routes clicks on the back and
 * finish buttons to its onViewClicked. The two buttons are held here only so that unbind can
 * remove their listeners. unbind nulls the four fields and both listeners, and throws if it is
 * called again.
 */
package com.obsalia.handing.activity.usercount;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class ChangePawActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is what makes a second unbind throw.
   */
  private ChangePawActivity target;

  private View view2131296395;

  private View view2131296471;

  public ChangePawActivity_ViewBinding(ChangePawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePawActivity_ViewBinding(final ChangePawActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    // The three inputs must be EditText in the layout, or the typed lookup fails during
    // construction.
    target.lastPassword = Utils.findRequiredViewAsType(source, R.id.last_password, "field 'lastPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The finish button's clicks go to the same onViewClicked as the back button's, which tells
    // them apart by view ID.
    view = Utils.findRequiredView(source, R.id.change_password_finish, "method 'onViewClicked'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePawActivity target = this.target;
    // Guards against clearing bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.lastPassword = null;
    target.newPassword = null;
    target.confirmPassword = null;

    // Detaching both listeners stops taps from calling into the activity after unbind.
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
  }
}
