/*
 * Connects a MonthSalaryFragment to its inflated layout. The constructor finds each required view
 * by id, checks its type, stores it in the fragment's fields, and wires one click target to the
 * fragment's onViewClicked. unbind undoes this by nulling the same fields and detaching that
 * listener. It works once per binding, and a second call throws.
 */
package com.obsalia.handing.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obsalia.handing.R;

public class MonthSalaryFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private MonthSalaryFragment target;

  /**
   * Kept so unbind can remove the click listener installed in the constructor.
   */
  private View dateGetRixingView;

  public MonthSalaryFragment_ViewBinding(final MonthSalaryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, using the
    // quoted field description in its message, so a layout change fails at bind time rather than
    // later.
    target.monthSalaryReceiveMonthRecy = Utils.findRequiredViewAsType(source, R.id.month_salary_receive_month_recy, "field 'monthSalaryReceiveMonthRecy'", RecyclerView.class);
    target.monthSalaryPullfresh = Utils.findRequiredViewAsType(source, R.id.month_salary_pullfresh, "field 'monthSalaryPullfresh'", SmartRefreshLayout.class);
    target.monthSalaryReceiveMonthLayout = Utils.findRequiredViewAsType(source, R.id.month_salary_receive_month_layout, "field 'monthSalaryReceiveMonthLayout'", LinearLayout.class);
    target.monthSalaryText = Utils.findRequiredViewAsType(source, R.id.month_salary_text, "field 'monthSalaryText'", TextView.class);
    target.daySalaryNodataLayout = Utils.findRequiredViewAsType(source, R.id.day_salary_nodata_layout, "field 'daySalaryNodataLayout'", RelativeLayout.class);
    target.daySalaryReceiveNotData = Utils.findRequiredViewAsType(source, R.id.day_salary_receive_not_data, "field 'daySalaryReceiveNotData'", TextView.class);
    target.dateZuoRiYue = Utils.findRequiredViewAsType(source, R.id.date_zuori_yue, "field 'dateZuoRiYue'", TextView.class);
    target.dateDaySalaryCount = Utils.findRequiredViewAsType(source, R.id.date_day_salary_count, "field 'dateDaySalaryCount'", TextView.class);
    target.daySalaryAlreceive = Utils.findRequiredViewAsType(source, R.id.day_salary_alreceive, "field 'daySalaryAlreceive'", LinearLayout.class);
    target.daySalaryReceiveRecy = Utils.findRequiredViewAsType(source, R.id.day_salary_receive_recy, "field 'daySalaryReceiveRecy'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.date_get_rixing, "method 'onViewClicked'");
    dateGetRixingView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the clicked view to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonthSalaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any repeated unbind hits the check above
    // instead of touching the fragment again.
    this.target = null;

    target.monthSalaryReceiveMonthRecy = null;
    target.monthSalaryPullfresh = null;
    target.monthSalaryReceiveMonthLayout = null;
    target.monthSalaryText = null;
    target.daySalaryNodataLayout = null;
    target.daySalaryReceiveNotData = null;
    target.dateZuoRiYue = null;
    target.dateDaySalaryCount = null;
    target.daySalaryAlreceive = null;
    target.daySalaryReceiveRecy = null;

    dateGetRixingView.setOnClickListener(null);
    dateGetRixingView = null;
  }
}
