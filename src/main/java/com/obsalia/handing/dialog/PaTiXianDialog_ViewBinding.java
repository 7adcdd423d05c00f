/*
 * Assigns PaTiXianDialog's tixianAmount from a view tree and clears it again on unbind. The
 * one-argument constructor searches the dialog window's decor view. findRequiredViewAsType uses
 * the given field description in its error when the view is missing or is not a TextView.
 */
package com.obsalia.handing.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class PaTiXianDialog_ViewBinding implements Unbinder {
    private PaTiXianDialog target;

    public PaTiXianDialog_ViewBinding(PaTiXianDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaTiXianDialog_ViewBinding(PaTiXianDialog target, View source) {
        this.target = target;

        target.tixianAmount = Utils.findRequiredViewAsType(source, R.id.tixian_amount, "field 'tixianAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        PaTiXianDialog target = this.target;
        // unbind clears the stored target before the field, so only the first call succeeds and
        // any later call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tixianAmount = null;
    }
}
