/*
 * Reads the current date parts from a default-zone Calendar and formats yesterday's date and the
 * current time. Each call builds a new Calendar or SimpleDateFormat, so the methods share no
 * state.
 */
package com.obsalia.handing.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class TimeUtils {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份，从1开始
     */
    public static int getMonth() {
        // Calendar.MONTH counts from 0 for January, hence the + 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 月份补零，例如 3 变为 "03"
     */
    public static String monthFormat(int month) {
        if (month < 10) {
            // Pads any value below 10, so 3 gives "03", 12 stays "12", and -1 would give "0-1".
            return "0" + month;
        }
        return String.valueOf(month);
    }

    /**
     * 昨天的日期 yyyy-MM-dd
     */
    public static String getYseDate() {
        Calendar calendar = Calendar.getInstance();
        // add rolls the month and year over: on January 1 this gives December 31 of the year
        // before.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(calendar.getTime());
    }

    /**
     * 当前时间 HH:mm:ss
     */
    public static String getTime() {
        // HH is the 24-hour clock, 00 to 23.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        return format.format(new Date());
    }
}
