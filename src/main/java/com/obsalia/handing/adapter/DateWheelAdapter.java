/*
 * Builds a fixed list of wheel items at construction, covering either years or months. Each item
 * has a label with a 年 or 月 suffix in mShowData and a numeric value in mData at the same index.
 * The constructors differ in the start year and in whether the range ends at the current year and
 * month. getPosByDate maps a value to its index and getDateByPos maps an index back to its value.
 */
package com.obsalia.handing.adapter;

import android.content.Context;

import com.bumptech.glide.util.Preconditions;
import com.obsalia.handing.customer.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateWheelAdapter extends AbstractWheelTextAdapter {

    /**
     * The default min value
     */
    private int mStartYear = 1971;

    /**
     * The default max value
     */
    private int mEndYear = 2055;

    /**
     * Parallel to mData: index i holds the label for the value at mData index i.
     */
    private List<String> mShowData = new ArrayList<>();

    private List<Integer> mData = new ArrayList<>();

    private TimeUnit mTimeUnit;
    private boolean mCurrentDateEnd = false;

    // 0: yyyy 年
    // 1: MM 月
    public enum TimeUnit {
        /**
         * MOUTH stands for months.
         */
        YEAR, MOUTH;
    }

    /**
     * Constructor
     */
    public DateWheelAdapter(Context context, int startYear, int itemResource,
                            int itemTextResource, TimeUnit unit, boolean currentDataEnd) {
        super(context, itemResource, itemTextResource);
        mStartYear = startYear;
        mCurrentDateEnd = currentDataEnd;
        // Only the end year moves; if startYear is after the current year, the year list is empty.
        if (currentDataEnd) {// 以当前年份作为结束年份
            mEndYear = Calendar.getInstance().get(Calendar.YEAR);
        }
        int endMouth = 12;

        if (mCurrentDateEnd) {
            // Calendar.MONTH is zero-based, so in March it gives 2 and the list runs from 1 to 3.
            // The cap applies to every year shown.
            endMouth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        }
        mTimeUnit = unit;
        switch (mTimeUnit) {
            case YEAR:
                for (int i = mStartYear; i <= mEndYear; i++) {
                    mShowData.add(i + "年");
                    mData.add(i);
                }
                break;
            case MOUTH:
                for (int i = 1; i <= endMouth; i++) {
                    mShowData.add(i + "月");
                    mData.add(i);
                }
                break;
        }
    }

    /**
     * Constructor
     */
    public DateWheelAdapter(Context context, int itemResource,
                            int itemTextResource, TimeUnit unit) {
        // The range stays at the default 1971 to 2055 years, or all 12 months.
        super(context, itemResource, itemTextResource);
        mTimeUnit = unit;
        switch (mTimeUnit) {
            case YEAR:
                for (int i = mStartYear; i <= mEndYear; i++) {
                    mShowData.add(i + "年");
                    mData.add(i);
                }
                break;
            case MOUTH:
                for (int i = 1; i <= 12; i++) {
                    mShowData.add(i + "月");
                    mData.add(i);
                }
                break;
        }
    }

    public DateWheelAdapter(Context context, int itemResource,
                            int itemTextResource, TimeUnit unit, boolean currentDataEnd) {
        super(context, itemResource, itemTextResource);
        mCurrentDateEnd = currentDataEnd;
        // The start year stays at the default 1971.
        if (currentDataEnd) {// 以当前年份作为结束年份
            mEndYear = Calendar.getInstance().get(Calendar.YEAR);
        }
        int endMouth = 12;

        if (mCurrentDateEnd) {
            endMouth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        }
        mTimeUnit = unit;
        switch (mTimeUnit) {
            case YEAR:
                for (int i = mStartYear; i <= mEndYear; i++) {
                    mShowData.add(i + "年");
                    mData.add(i);
                }
                break;
            case MOUTH:
                for (int i = 1; i <= endMouth; i++) {
                    mShowData.add(i + "月");
                    mData.add(i);
                }
                break;
        }
    }

    public TimeUnit getTimeUnit() {
        return mTimeUnit;
    }

    public boolean isCurrentDateEnd() {
        return mCurrentDateEnd;
    }

    public int getPosByDate(int date) {
        // For months the position is date - 1, so May (5) maps to 4.
        int pos = date - 1;
        // Glide's checkArgument throws IllegalArgumentException with this message when date is 0
        // or less.
        Preconditions.checkArgument(date > 0,
                "date is small than 0 or equal 0, that is not allow!");
        if (mTimeUnit == TimeUnit.YEAR) {
            if (date >= mStartYear && date <= mEndYear) {
                // The position counts from the start year, so 2000 with a start of 1971 gives 29.
                // A year outside the range throws.
                pos = date - mStartYear;
            } else {
                throw new IllegalArgumentException(
                        "If TimeUnit is YEAR, default value 1900 - 2100 {@link #mStartYear,#mEndYear}; current value : " +
                                date);
            }

        }
        return pos;
    }

    /**
     * Gets date at current position
     *
     * @param position the item position
     * @return the date at current position
     */
    public int getDateByPos(int position) {
        // An index outside the list makes the list's get throw.
        return mData.get(position);
    }

    @Override
    public int getItemsCount() {
        return mShowData.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return mShowData.get(index);
    }


    /**
     * Returns the same label as getItemText, but as a public method returning a String.
     */
    public String getItemString(int index) {
        return mShowData.get(index);
    }
}
