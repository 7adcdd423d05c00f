/*
 * Fills DaKaActivity's view fields from views found under the given root. Five clickable views
 * (the back button, daka_daka, daka_daka_success, daka_check_range and daka_work_shift) are wired
 * to onViewClicked through debouncing listeners. Each clickable view is also kept in a private
 * View field so unbind can detach its listener. Every lookup is required, so construction throws
 * if the layout lacks any of these ids or holds one with another view type. unbind nulls all
 * fields and listeners and then refuses to run again.
 */
package com.obsalia.handing.activity.date;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.obsalia.handing.R;

public class DaKaActivity_ViewBinding implements Unbinder {
  private DaKaActivity target;

  /**
   * These private View fields hold the clickable views only so that unbind can remove their
   * listeners. Each one is set once, in the constructor.
   */
  private View view7f09008b;

  private View view7f090110;

  private View view7f090111;

  private View view7f090124;

  private View view7f090113;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public DaKaActivity_ViewBinding(DaKaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DaKaActivity_ViewBinding(final DaKaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException when the id is absent or the view has
    // another type. The message names the field from the description string.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.dakaListMore = Utils.findRequiredViewAsType(source, R.id.daka_list_more, "field 'dakaListMore'", CheckBox.class);
    target.calendarViewWeek = Utils.findRequiredViewAsType(source, R.id.calendarView_week, "field 'calendarViewWeek'", CalendarView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.dakariliCurDate = Utils.findRequiredViewAsType(source, R.id.dakarili_cur_date, "field 'dakariliCurDate'", TextView.class);
    target.calendarLayoutWeek = Utils.findRequiredViewAsType(source, R.id.calendarLayout_week, "field 'calendarLayoutWeek'", CalendarLayout.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    // One lookup serves both the field and the click binding. castView then checks that this same
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.daka_daka, "field 'dakaDaka' and method 'onViewClicked'");
    target.dakaDaka = Utils.castView(view, R.id.daka_daka, "field 'dakaDaka'", ImageView.class);
    view7f090111 = view;
    // All five listeners pass the clicked view to the same onViewClicked, so that handler must
    // tell the views apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // daka_daka_not_range is only a field with no click binding, unlike the two ImageViews around
    // it.
    target.dakaDakaNotRange = Utils.findRequiredViewAsType(source, R.id.daka_daka_not_range, "field 'dakaDakaNotRange'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.daka_daka_success, "field 'dakaDakaSuccess' and method 'onViewClicked'");
    target.dakaDakaSuccess = Utils.castView(view, R.id.daka_daka_success, "field 'dakaDakaSuccess'", ImageView.class);
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dakaDakaText = Utils.findRequiredViewAsType(source, R.id.daka_daka_text, "field 'dakaDakaText'", TextView.class);
    target.dakaUsername = Utils.findRequiredViewAsType(source, R.id.daka_username, "field 'dakaUsername'", TextView.class);
    target.dakaCompany = Utils.findRequiredViewAsType(source, R.id.daka_company, "field 'dakaCompany'", TextView.class);
    target.dakaDay = Utils.findRequiredViewAsType(source, R.id.daka_day, "field 'dakaDay'", TextView.class);
    target.dakaAddressImg = Utils.findRequiredViewAsType(source, R.id.daka_address_img, "field 'dakaAddressImg'", ImageView.class);
    target.dakaAddress = Utils.findRequiredViewAsType(source, R.id.daka_address, "field 'dakaAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.daka_check_range, "field 'dakaCheckRange' and method 'onViewClicked'");
    target.dakaCheckRange = Utils.castView(view, R.id.daka_check_range, "field 'dakaCheckRange'", TextView.class);
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dakaAddressLayout = Utils.findRequiredViewAsType(source, R.id.daka_address_layout, "field 'dakaAddressLayout'", LinearLayout.class);
    target.dakaRiliLayout = Utils.findRequiredViewAsType(source, R.id.daka_rili_layout, "field 'dakaRiliLayout'", LinearLayout.class);
    target.dakaWeekLayout = Utils.findRequiredViewAsType(source, R.id.daka_week_layout, "field 'dakaWeekLayout'", LinearLayout.class);
    target.dakaDayLayout = Utils.findRequiredViewAsType(source, R.id.daka_day_layout, "field 'dakaDayLayout'", LinearLayout.class);
    // The field is named dakaListRecy while its id is daka_list. The description string uses the
    // field name, so errors name dakaListRecy.
    target.dakaListRecy = Utils.findRequiredViewAsType(source, R.id.daka_list, "field 'dakaListRecy'", RecyclerView.class);
    target.dakaCurtime = Utils.findRequiredViewAsType(source, R.id.daka_curtime, "field 'dakaCurtime'", TextView.class);
    target.dakaBottomLayout = Utils.findRequiredViewAsType(source, R.id.daka_bottom_layout, "field 'dakaBottomLayout'", ConstraintLayout.class);
    target.dakaMap = Utils.findRequiredViewAsType(source, R.id.daka_map, "field 'dakaMap'", MapView.class);
    target.homeCbDaka = Utils.findRequiredViewAsType(source, R.id.home_cb_daka, "field 'homeCbDaka'", CheckBox.class);
    // The back button and daka_work_shift are bound for clicks only, and no field in the target
    // receives them.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daka_work_shift, "method 'onViewClicked'");
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called twice. Otherwise it clears the target first, then every view field, then each
   * stored listener, so no view keeps a reference to the activity through its listener.
   */
  @Override
  public void unbind() {
    DaKaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's view fields are null, so any later access to them from the activity
    // fails.
    target.appTitle = null;
    target.dakaListMore = null;
    target.calendarViewWeek = null;
    target.calendarView = null;
    target.dakariliCurDate = null;
    target.calendarLayoutWeek = null;
    target.calendarLayout = null;
    target.dakaDaka = null;
    target.dakaDakaNotRange = null;
    target.dakaDakaSuccess = null;
    target.dakaDakaText = null;
    target.dakaUsername = null;
    target.dakaCompany = null;
    target.dakaDay = null;
    target.dakaAddressImg = null;
    target.dakaAddress = null;
    target.dakaCheckRange = null;
    target.dakaAddressLayout = null;
    target.dakaRiliLayout = null;
    target.dakaWeekLayout = null;
    target.dakaDayLayout = null;
    target.dakaListRecy = null;
    target.dakaCurtime = null;
    target.dakaBottomLayout = null;
    target.dakaMap = null;
    target.homeCbDaka = null;

    // Listeners are removed in the order they were set. The order has no effect, because each view
    // is handled on its own.
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
  }
}
