/*
 * Lazily created singleton with static helpers: a timestamp in seconds and regex checks on numeric
 * text input. The helpers are static and stateless, so the instance is not needed to use them.
 */
package com.obsalia.handing.utils;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本相关的工具类
 */

public class AppTextUtils {

    private static class AppUtilsHolder {
        private static AppTextUtils instance = new AppTextUtils();
    }

    private AppTextUtils() {

    }

    public static AppTextUtils getInstance() {
        return AppUtilsHolder.instance;
    }

    /**
     * 获取时间戳（秒）
     */
    public static String timeCut() {
        // Drops the last three digits of the millisecond count, which cuts it to whole seconds;
        // for example 12345678 ms becomes "12345".
        String time = "" + Calendar.getInstance().getTimeInMillis();
        time = time.substring(0, time.length() - 3);
        return time;
    }


    /**
     * 判断输入文本是否是数字
     *
     * @param str
     * @return
     */

    public static boolean isNumeric(String str) {
        // The * quantifier makes an empty string count as numeric; only digits 0-9 match, so signs
        // and decimal points fail.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 格式：最多可以输入小数位后一位
     *
     * @param money
     * @return
     */
    public static boolean isOnlyPointNumber(String money) {
        // At least one digit must come before the optional point, so "5", "5." and "5.3" pass
        // while ".5" and "5.35" fail.
        String reg = "^\\d+\\.?\\d{0,1}$";
        Pattern pattern = Pattern.compile(reg);
        return pattern.matcher(money).matches();
    }

    /**
     * 格式：最多可以输入小数位后两位
     *
     * @param money
     * @return
     */
    public static boolean isOnlyPointTwoNumber(String money) {
        // Same shape with up to two decimals: "12.34" passes, "12.345" fails.
        String reg = "^\\d+\\.?\\d{0,2}$";
        Pattern pattern = Pattern.compile(reg);
        return pattern.matcher(money).matches();
    }


}
