/*
 * Keeps a current month and year set through two setters, with no range check on either value.
 */
package com.obsalia.handing.customer;

import android.widget.PopupWindow;

public class DateWheelPopurWindow extends PopupWindow {
    private int mCurrentYear;
    private int mCurrentMonth;

    public void setCurrentItemMonth(int month) {
        mCurrentMonth = month;
    }

    public void setCurrentItemYear(int year) {
        mCurrentYear = year;
    }
}
