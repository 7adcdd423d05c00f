/*
 * Looks up the day-salary fragment's views in the given root view and stores each one in the
 * fragment's fields. It also attaches a debounced click on the date text that calls the fragment's
 * onViewClicked. unbind reverses this by nulling every field it set and detaching that click
 * listener, and it may run only once per binding.
 */
package com.obsalia.handing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obsalia.handing.R;

public class DaySalaryFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment's fields; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private DaySalaryFragment target;

  /**
   * Kept apart from the fragment field because unbind nulls that field first and still needs this
   * view to remove its click listener.
   */
  private View dateGetRixingClickView;

  public DaySalaryFragment_ViewBinding(final DaySalaryFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing from source or the view is not the
    // expected class, so a layout mismatch shows up at binding time rather than as a null later
    // on.
    target.daySalaryReceiveMonthRecy = Utils.findRequiredViewAsType(source, R.id.day_salary_receive_month_recy, "field 'daySalaryReceiveMonthRecy'", RecyclerView.class);
    target.daySalaryReceiveRecy = Utils.findRequiredViewAsType(source, R.id.day_salary_receive_recy, "field 'daySalaryReceiveRecy'", RecyclerView.class);
    target.dayInMonthPullfresh = Utils.findRequiredViewAsType(source, R.id.day_in_month_pullfresh, "field 'dayInMonthPullfresh'", SmartRefreshLayout.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.date_get_rixing, "field 'dateGetRixing' and method 'onViewClicked'");
    target.dateGetRixing = Utils.castView(view, R.id.date_get_rixing, "field 'dateGetRixing'", TextView.class);
    dateGetRixingClickView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps, so one burst of clicks does
    // not run onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.daySalaryReceiveMonthLayout = Utils.findRequiredViewAsType(source, R.id.day_salary_receive_month_layout, "field 'daySalaryReceiveMonthLayout'", LinearLayout.class);
    target.dateZuoRiYue = Utils.findRequiredViewAsType(source, R.id.date_zuori_yue, "field 'dateZuoRiYue'", TextView.class);
    target.dateDaySalaryCount = Utils.findRequiredViewAsType(source, R.id.date_day_salary_count, "field 'dateDaySalaryCount'", TextView.class);
    target.daySalaryReceiveNotData = Utils.findRequiredViewAsType(source, R.id.day_salary_receive_not_data, "field 'daySalaryReceiveNotData'", TextView.class);
    target.daySalaryNoDataText = Utils.findRequiredViewAsType(source, R.id.day_salary_nodatatext, "field 'daySalaryNoDataText'", TextView.class);
    target.daySalaryAlreceive = Utils.findRequiredViewAsType(source, R.id.day_salary_alreceive, "field 'daySalaryAlreceive'", LinearLayout.class);
    target.daySalaryNodataLayout = Utils.findRequiredViewAsType(source, R.id.day_salary_nodata_layout, "field 'daySalaryNodataLayout'", RelativeLayout.class);
    target.dateSalaryImg = Utils.findRequiredViewAsType(source, R.id.date_salary_img, "field 'dateSalaryImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DaySalaryFragment target = this.target;
    // A null target means unbind already ran, and throwing keeps a double unbind from passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daySalaryReceiveMonthRecy = null;
    target.daySalaryReceiveRecy = null;
    target.dayInMonthPullfresh = null;
    target.dateGetRixing = null;
    target.daySalaryReceiveMonthLayout = null;
    target.dateZuoRiYue = null;
    target.dateDaySalaryCount = null;
    target.daySalaryReceiveNotData = null;
    target.daySalaryNoDataText = null;
    target.daySalaryAlreceive = null;
    target.daySalaryNodataLayout = null;
    target.dateSalaryImg = null;

    // Removing the listener drops the anonymous class's hold on the fragment, so a view that
    // outlives the fragment does not keep it reachable.
    dateGetRixingClickView.setOnClickListener(null);
    dateGetRixingClickView = null;
  }
}
