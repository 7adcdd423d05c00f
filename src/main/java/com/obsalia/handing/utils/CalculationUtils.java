/*
 * Groups a string into blocks of four characters.
 */
package com.obsalia.handing.utils;

/**
 * 计算工具类
 */
public class CalculationUtils {

    /**
     * 银行卡号每四位加一个空格，例如 "6222021234567890" 变为 "6222 0212 3456 7890"
     */
    public static String addSpeaceByCredit(String content) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < content.length(); i++) {
            // A space goes before each nonzero multiple of 4, so none trails: "12345" gives "1234
            // 5". Null content throws.
            if (i > 0 && i % 4 == 0) {
                sb.append(" ");
            }
            sb.append(content.charAt(i));
        }
        return sb.toString();
    }
}
