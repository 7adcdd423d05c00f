/*
 * BaseDialog frame whose right button reads "保存". The body and listener are still set by the
 * caller.
 */
package com.obsalia.handing.base;

import android.content.Context;

/**
 * Work-hours dialog frame: the BaseDialog frame with "保存" on the right button.
 */
public class BaseWorkHoursDialog extends BaseDialog {

    public BaseWorkHoursDialog(Context context) {
        super(context);
        setRightText("保存");
    }
}
