/*
 * Binds a WorkingHoursActivity's views to its fields, routes clicks on three of them to its
 * onViewClicked, and undoes all of this in unbind. The constructor looks up each view by ID under
 * a source view, casts it to the field's type and stores it on the target. The three clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners.
 * unbind is meant to run once after construction: it nulls every target field and listener, and a
 * second call throws IllegalStateException because target is already null.
 */
package com.obsalia.handing.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.obsalia.handing.R;

public class WorkingHoursActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private WorkingHoursActivity target;

  /**
   * The clickable views are held here, not just on the target, because the back button has no
   * target field and unbind needs all three to remove their listeners.
   */
  private View view2131297358;

  private View view2131297357;

  private View view2131296395;

  public WorkingHoursActivity_ViewBinding(WorkingHoursActivity target) {
    // With only an activity, the lookup root is the window's decor view, so each ID is searched
    // across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public WorkingHoursActivity_ViewBinding(final WorkingHoursActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method so the error raised for a missing
    // required view says what could not be bound.
    view = Utils.findRequiredView(source, R.id.working_hours_cur_date, "field 'workingHoursCurDate' and method 'onViewClicked'");
    target.workingHoursCurDate = Utils.castView(view, R.id.working_hours_cur_date, "field 'workingHoursCurDate'", TextView.class);
    view2131297358 = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach onViewClicked, and it
    // passes the tapped view so the activity can tell the sources apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are just looked up and cast, with no listener, so unbind only has to null
    // them.
    target.workingHoursMonthRecord = Utils.findRequiredViewAsType(source, R.id.working_hours_month_record, "field 'workingHoursMonthRecord'", TextView.class);
    target.workingHoursMonthHours = Utils.findRequiredViewAsType(source, R.id.working_hours_month_hours, "field 'workingHoursMonthHours'", TextView.class);
    target.workingHoursMonthSum = Utils.findRequiredViewAsType(source, R.id.working_hours_month_sum, "field 'workingHoursMonthSum'", TextView.class);
    target.workingHoursCalendarView = Utils.findRequiredViewAsType(source, R.id.working_hours_calendarView, "field 'workingHoursCalendarView'", CalendarView.class);
    target.workingHoursRecy = Utils.findRequiredViewAsType(source, R.id.working_hours_recy, "field 'workingHoursRecy'", RecyclerView.class);
    target.workingHoursDaySum = Utils.findRequiredViewAsType(source, R.id.working_hours_day_sum, "field 'workingHoursDaySum'", TextView.class);
    target.workingHoursDayEmptypageLayout = Utils.findRequiredViewAsType(source, R.id.working_hours_day_emptypage_layout, "field 'workingHoursDayEmptypageLayout'", RelativeLayout.class);
    target.workingHoursDaySumLayout = Utils.findRequiredViewAsType(source, R.id.working_hours_day_sum_layout, "field 'workingHoursDaySumLayout'", RelativeLayout.class);
    // The commit view is handled like the date view: it is both a typed field and a click source
    // feeding the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.working_hours_commit, "field 'workingHoursCommit' and method 'onViewClicked'");
    target.workingHoursCommit = Utils.castView(view, R.id.working_hours_commit, "field 'workingHoursCommit'", TextView.class);
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.workingHoursRecyLayout = Utils.findRequiredViewAsType(source, R.id.working_hours_recy_layout, "field 'workingHoursRecyLayout'", RelativeLayout.class);
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.workHoursScroll = Utils.findRequiredViewAsType(source, R.id.work_hours_scroll, "field 'workHoursScroll'", ScrollView.class);
    // The back button is bound only for its click, so the activity has no field for it and this
    // object is the only holder of the reference.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WorkingHoursActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields of an activity that may
    // already have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workingHoursCurDate = null;
    target.workingHoursMonthRecord = null;
    target.workingHoursMonthHours = null;
    target.workingHoursMonthSum = null;
    target.workingHoursCalendarView = null;
    target.workingHoursRecy = null;
    target.workingHoursDaySum = null;
    target.workingHoursDayEmptypageLayout = null;
    target.workingHoursDaySumLayout = null;
    target.workingHoursCommit = null;
    target.workingHoursRecyLayout = null;
    target.appTitle = null;
    target.workHoursScroll = null;

    // Removing the listeners drops the anonymous listeners' references to target, so the views no
    // longer call into the activity after unbind.
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
