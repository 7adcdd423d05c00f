/*
 * Binds the back button, title and occupation list of the occupation picker to its activity's
 * fields. The back button also gets a debouncing listener that calls the activity's no-argument
 * onViewClicked. Unbind clears the fields and detaches that listener, and throws if called a
 * second time.
 */
package com.obsalia.handing.pingan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class PAOpenAccountWorkCodeActivity_ViewBinding implements Unbinder {
  private PAOpenAccountWorkCodeActivity target;

  /**
   * Holds the back view only so unbind can remove its listener.
   */
  private View view7f09008b;

  public PAOpenAccountWorkCodeActivity_ViewBinding(PAOpenAccountWorkCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PAOpenAccountWorkCodeActivity_ViewBinding(final PAOpenAccountWorkCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is looked up once, cast to ImageView for the field, and the same instance is
    // given the listener.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "field 'appTitleNavBack' and method 'onViewClicked'");
    target.appTitleNavBack = Utils.castView(view, R.id.app_title_nav_back, "field 'appTitleNavBack'", ImageView.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, because only one view is wired to it.
        target.onViewClicked();
      }
    });
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.supBanklist = Utils.findRequiredViewAsType(source, R.id.sup_banklist, "field 'supBanklist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clears target before the rest of the work, so a repeated call reaches the null check and
    // throws.
    PAOpenAccountWorkCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleNavBack = null;
    target.appTitle = null;
    target.supBanklist = null;

    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
