// Stand-in for the Android-PickerView library's OnTimeSelectChangeListener: the date shown by the
// wheels after each turn.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
