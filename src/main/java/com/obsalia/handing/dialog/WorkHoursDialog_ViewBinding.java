/*
 * Connects WorkHoursDialog's three annotated view fields to the views in a view tree, and
 * disconnects them on unbind. Construction looks each id up and assigns the view to the matching
 * target field. unbind nulls those fields and may be called only once.
 */
package com.obsalia.handing.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class WorkHoursDialog_ViewBinding implements Unbinder {
  private WorkHoursDialog target;

  public WorkHoursDialog_ViewBinding(WorkHoursDialog target) {
    // Without an explicit source, views are looked up under the dialog window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkHoursDialog_ViewBinding(WorkHoursDialog target, View source) {
    this.target = target;

    // The quoted field name is used in the exception raised when the id is absent or the view is
    // of another type.
    target.dialogWorkHoursTime = Utils.findRequiredViewAsType(source, R.id.dialog_work_hours_time, "field 'dialogWorkHoursTime'", EditText.class);
    target.dialogWorkHoursSigPrice = Utils.findRequiredViewAsType(source, R.id.dialog_work_hours_sig_price, "field 'dialogWorkHoursSigPrice'", EditText.class);
    target.dialogWorkHoursSum = Utils.findRequiredViewAsType(source, R.id.dialog_work_hours_sum, "field 'dialogWorkHoursSum'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkHoursDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogWorkHoursTime = null;
    target.dialogWorkHoursSigPrice = null;
    target.dialogWorkHoursSum = null;
  }
}
