/*
 * Binds ContactUsAcitivty's title view and routes clicks on the back arrow and both contact rows
 * to its single onViewClicked, which switches on the view id. Each listener is a
 * DebouncingOnClickListener, and each clicked view is kept in a field so that unbind can detach
 * it. The one-argument constructor binds against the window's decor view.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class ContactUsAcitivty_ViewBinding implements Unbinder {
  private ContactUsAcitivty target;

  /**
   * Each of these three fields holds one clicked view, so that unbind can remove its listener.
   */
  private View view7f09008b;

  private View view7f0900fe;

  private View view7f0900ff;

  @UiThread
  public ContactUsAcitivty_ViewBinding(ContactUsAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsAcitivty_ViewBinding(final ContactUsAcitivty target, View source) {
    this.target = target;

    View view;
    // Butter Knife fails here if app_title is missing or is not a TextView, naming the field in
    // the message.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both contact rows share onViewClicked with the back arrow; the activity tells them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.contact_us_layout1, "method 'onViewClicked'");
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_layout2, "method 'onViewClicked'");
    view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsAcitivty target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;

    // Listeners are removed and the fields nulled, so the views no longer call into the activity.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
  }
}
