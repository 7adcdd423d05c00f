/*
 * Assigns TiXianDialog's tixianAmount from a view tree, by default the dialog window's decor view,
 * and fails through findRequiredViewAsType if that view is absent or is not a TextView. unbind
 * nulls the stored dialog and the field, so a second call throws IllegalStateException.
 */
package com.obsalia.handing.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class TiXianDialog_ViewBinding implements Unbinder {
    private TiXianDialog target;

    public TiXianDialog_ViewBinding(TiXianDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public TiXianDialog_ViewBinding(TiXianDialog target, View source) {
        this.target = target;

        target.tixianAmount = Utils.findRequiredViewAsType(source, R.id.tixian_amount, "field 'tixianAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        TiXianDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tixianAmount = null;
    }
}
