/*
 * Binds SalaryFragment's indicator and pager fields to views in the given layout, failing fast if
 * either id is missing or has another type. It nulls both fields on unbind, which throws if called
 * a second time.
 */
package com.obsalia.handing.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalia.handing.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class SalaryFragment_ViewBinding implements Unbinder {
  private SalaryFragment target;

  public SalaryFragment_ViewBinding(SalaryFragment target, View source) {
    this.target = target;

    target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.salary_indicator, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    target.mSalaryViewPager = Utils.findRequiredViewAsType(source, R.id.salary_viewpager, "field 'mSalaryViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SalaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.scrollIndicatorView = null;
    target.mSalaryViewPager = null;
  }
}
