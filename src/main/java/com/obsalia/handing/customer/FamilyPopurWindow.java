/*
 * Exposes the titled form of CallPopurWindow publicly, passing title, list and listener straight
 * to its protected constructor. Its PopListener adds nothing to the parent's, so any
 * implementation also fits CallPopurWindow.PopListener.
 */
package com.obsalia.handing.customer;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 带标题的选择弹出菜单
 */
public class FamilyPopurWindow extends CallPopurWindow {

    public interface PopListener extends CallPopurWindow.PopListener {
    }

    public FamilyPopurWindow(Activity context, String title, ArrayList<String> list, PopListener popListener) {
        super(context, title, list, popListener);
    }
}
