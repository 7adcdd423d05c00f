/*
 * Removes duplicates from a list into a new one, leaving the input unchanged.
 */
package com.obsalia.handing.utils;

import java.util.ArrayList;

/**
 * 集合工具类
 */
public class CollectionUtils {

    /**
     * 去除重复元素，保留第一次出现的顺序
     */
    public static <T> ArrayList<T> removeDuplicateList(ArrayList<T> list) {
        ArrayList<T> result = new ArrayList<>();
        for (T t : list) {
            // contains uses equals and scans linearly: [a,b,a,c] becomes [a,b,c].
            if (!result.contains(t)) {
                result.add(t);
            }
        }
        return result;
    }
}
