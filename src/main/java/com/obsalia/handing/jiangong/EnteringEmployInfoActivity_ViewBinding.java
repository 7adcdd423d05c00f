/*
 * Connects an EnteringEmployInfoActivity to its layout. Two edit texts, the title and a card info
 * layout are stored as fields only, six views are both stored and wired for clicks, and the back
 * button gets only a click listener. Every click goes to the activity's single onViewClicked
 * method. unbind clears the fields and listeners and can run only once.
 */
package com.obsalia.handing.jiangong;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class EnteringEmployInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private EnteringEmployInfoActivity target;

  /**
   * Each of these keeps a clicked view so unbind can remove its listener, and view7f09008b is the
   * only reference to the back button.
   */
  private View view7f09008b;

  private View view7f090148;

  private View view7f09014c;

  private View view7f090149;

  private View view7f09014b;

  private View view7f09014f;

  private View view7f09014e;

  /**
   * Looks views up in the window's decor view, so it has to be called after the activity has set
   * its content view, or the required lookups fail.
   */
  public EnteringEmployInfoActivity_ViewBinding(EnteringEmployInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnteringEmployInfoActivity_ViewBinding(final EnteringEmployInfoActivity target, View source) {
    this.target = target;

    View view;
    // The name and id card inputs are fields only and get no listener here.
    target.enteringEmployInfoName = Utils.findRequiredViewAsType(source, R.id.entering_employ_info_name, "field 'enteringEmployInfoName'", EditText.class);
    target.enteringEmployInfoIdCard = Utils.findRequiredViewAsType(source, R.id.entering_employ_info_id_card, "field 'enteringEmployInfoIdCard'", EditText.class);
    // The factory, time and headman views are found as View, cast to TextView, stored and also
    // wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.entering_employ_info_factory, "field 'enteringEmployInfoFactory' and method 'onViewClicked'");
    target.enteringEmployInfoFactory = Utils.castView(view, R.id.entering_employ_info_factory, "field 'enteringEmployInfoFactory'", TextView.class);
    view7f090148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entering_employ_info_time, "field 'enteringEmployInfoTime' and method 'onViewClicked'");
    target.enteringEmployInfoTime = Utils.castView(view, R.id.entering_employ_info_time, "field 'enteringEmployInfoTime'", TextView.class);
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entering_employ_info_headman, "field 'enteringEmployInfoHeadman' and method 'onViewClicked'");
    target.enteringEmployInfoHeadman = Utils.castView(view, R.id.entering_employ_info_headman, "field 'enteringEmployInfoHeadman'", TextView.class);
    view7f090149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description strings only feed error text. The assignment is what ties to the activity
    // field, so renaming entering_employ_info_next in the activity means changing this line too.
    view = Utils.findRequiredView(source, R.id.entering_employ_info_next, "field 'entering_employ_info_next' and method 'onViewClicked'");
    target.entering_employ_info_next = Utils.castView(view, R.id.entering_employ_info_next, "field 'entering_employ_info_next'", TextView.class);
    view7f09014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two image views use ocr ids in the layout but are stored as enteringEmployZheng and
    // enteringEmployStepFan.
    view = Utils.findRequiredView(source, R.id.entering_employ_ocr_zheng, "field 'enteringEmployZheng' and method 'onViewClicked'");
    target.enteringEmployZheng = Utils.castView(view, R.id.entering_employ_ocr_zheng, "field 'enteringEmployZheng'", ImageView.class);
    view7f09014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entering_employ_ocr_fan, "field 'enteringEmployStepFan' and method 'onViewClicked'");
    target.enteringEmployStepFan = Utils.castView(view, R.id.entering_employ_ocr_fan, "field 'enteringEmployStepFan'", ImageView.class);
    view7f09014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.enteringEmployCardInfoLayout = Utils.findRequiredViewAsType(source, R.id.entering_employ_card_info_layout, "field 'enteringEmployCardInfoLayout'", LinearLayout.class);
    // The back button is found only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnteringEmployInfoActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten activity fields go back to null, so the activity no longer holds views of the
    // released layout.
    target.enteringEmployInfoName = null;
    target.enteringEmployInfoIdCard = null;
    target.enteringEmployInfoFactory = null;
    target.enteringEmployInfoTime = null;
    target.enteringEmployInfoHeadman = null;
    target.entering_employ_info_next = null;
    target.enteringEmployZheng = null;
    target.enteringEmployStepFan = null;
    target.appTitle = null;
    target.enteringEmployCardInfoLayout = null;

    // Each listener is removed before its field is nulled, since the field is the only way left to
    // reach that view.
    view7f090148.setOnClickListener(null);
    view7f090148 = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
    view7f09014f.setOnClickListener(null);
    view7f09014f = null;
    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
