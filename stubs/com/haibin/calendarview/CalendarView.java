// Stand-in for the CalendarView library's CalendarView: a week-day bar over a month grid drawn by a
// MonthView (the default one, or the class named by the layout attribute app:month_view). It marks
// the days given to setSchemeDate, and reports a tapped or scrolled-to day and a change of year.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public class CalendarView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final MonthView mMonthView;
    private Map<String, Calendar> mSchemeDates;
    private OnCalendarSelectListener mCalendarSelectListener;
    private OnYearChangeListener mYearChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        weekBar.setPadding(0, padding, 0, padding);
        for (String day : WEEK) {
            TextView text = new TextView(context);
            text.setText(day);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            text.setTextColor(0xFF666666);
            weekBar.addView(text, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mMonthView = createMonthView(context, attrs);
        mMonthView.mParent = this;
        addView(mMonthView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mMonthView.setup(getCurYear(), getCurMonth(), null);
        mMonthView.mSelected = mMonthView.find(getCurYear(), getCurMonth(), java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static MonthView createMonthView(Context context, AttributeSet attrs) {
        String className = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("month_view".equals(attrs.getAttributeName(i))) className = attrs.getAttributeValue(i);
            }
        }
        if (className == null || className.length() == 0) return new DefaultMonthView(context);
        try {
            return (MonthView) context.getClassLoader().loadClass(className).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalArgumentException("month_view " + className, e);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates = schemeDates;
        mMonthView.setSchemes(schemeDates);
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public Calendar getSelectedCalendar() {
        return mMonthView.mSelected;
    }

    /**
     * Shows the month of the given date and selects the day (kept within the month's days).
     */
    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    void onDayClick(Calendar calendar) {
        select(calendar.getYear(), calendar.getMonth(), calendar.getDay(), true);
    }

    private void select(int year, int month, int day, boolean isClick) {
        boolean yearChanged = year != mMonthView.mYear;
        if (yearChanged || month != mMonthView.mMonth) mMonthView.setup(year, month, mSchemeDates);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        Calendar calendar = mMonthView.find(year, month, Math.max(1, Math.min(day, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH))));
        mMonthView.mSelected = calendar;
        mMonthView.invalidate();
        if (yearChanged && mYearChangeListener != null) mYearChangeListener.onYearChange(year);
        if (mCalendarSelectListener != null) mCalendarSelectListener.onCalendarSelect(calendar, isClick);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
