/*
 * Connects the views of a UserFragment layout to the fragment. The constructor looks up each view
 * by id in source, stores the text views and the image in the fragment's fields, and routes clicks
 * on ten views to the one onViewClicked method. The private view fields keep references to the
 * clicked views so unbind can remove their listeners, including views that have no field in the
 * fragment. unbind undoes all of this and may run only once.
 */
package com.obsalia.handing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private UserFragment target;

  /**
   * Each of these view fields exists only so unbind can clear that view's click listener.
   */
  private View view7f0903f7;

  private View view7f0903f9;

  private View view7f0903e4;

  private View view7f0903e5;

  private View view7f0903d9;

  private View view7f0903fb;

  private View view7f0902ef;

  private View view7f0903f5;

  private View view7f0903e9;

  private View view7f090400;

  /**
   * source must contain every id looked up below. A missing one makes the lookup throw, and the
   * description string names the field or method in that error.
   */
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // user_img is both a field and a click target, so it is found once as a plain View and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.user_img, "field 'userImg' and method 'onViewClicked'");
    target.userImg = Utils.castView(view, R.id.user_img, "field 'userImg'", ImageView.class);
    view7f0903f7 = view;
    // Every listener calls the same onViewClicked, so the fragment must tell views apart by the
    // View it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views are bound as fields only and get no click listener.
    target.userCompany = Utils.findRequiredViewAsType(source, R.id.user_company, "field 'userCompany'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userYesout = Utils.findRequiredViewAsType(source, R.id.user_yesout, "field 'userYesout'", TextView.class);
    target.userYesin = Utils.findRequiredViewAsType(source, R.id.user_yesin, "field 'userYesin'", TextView.class);
    target.userWorkHour = Utils.findRequiredViewAsType(source, R.id.user_workhour, "field 'userWorkHour'", TextView.class);
    target.userAmount = Utils.findRequiredViewAsType(source, R.id.user_amount, "field 'userAmount'", TextView.class);
    target.userVersion = Utils.findRequiredViewAsType(source, R.id.user_version, "field 'userVersion'", TextView.class);
    // Click-only views have no field in the fragment, so view7f0903f9 and the fields like it are
    // the only references to them here.
    view = Utils.findRequiredView(source, R.id.user_qiye, "method 'onViewClicked'");
    view7f0903f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_anquan, "method 'onViewClicked'");
    view7f0903e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_anquan_layout, "method 'onViewClicked'");
    view7f0903e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_about, "method 'onViewClicked'");
    view7f0903d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_setting, "method 'onViewClicked'");
    view7f0903fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout2, "method 'onViewClicked'");
    view7f0902ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_gongshi, "method 'onViewClicked'");
    view7f0903f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_contact_us, "method 'onViewClicked'");
    view7f0903e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_xy, "method 'onViewClicked'");
    view7f090400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields go back to null, so the fragment stops pointing at views of the released
    // layout.
    target.userImg = null;
    target.userCompany = null;
    target.userName = null;
    target.userYesout = null;
    target.userYesin = null;
    target.userWorkHour = null;
    target.userAmount = null;
    target.userVersion = null;

    // Removing each listener drops the path from the view back to the fragment; the field is then
    // nulled as well.
    view7f0903f7.setOnClickListener(null);
    view7f0903f7 = null;
    view7f0903f9.setOnClickListener(null);
    view7f0903f9 = null;
    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
    view7f0903d9.setOnClickListener(null);
    view7f0903d9 = null;
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
    view7f0903f5.setOnClickListener(null);
    view7f0903f5 = null;
    view7f0903e9.setOnClickListener(null);
    view7f0903e9 = null;
    view7f090400.setOnClickListener(null);
    view7f090400 = null;
  }
}
