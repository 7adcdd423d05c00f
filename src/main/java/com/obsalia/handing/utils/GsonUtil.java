/*
 * Creates a new Gson per call. Null or empty input returns null.
 */
package com.obsalia.handing.utils;

import com.google.gson.Gson;

/**
 * Gson解析工具类
 */
public class GsonUtil {

    public static <T> T parseJsonWithGson(String jsonData, Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(jsonData, type);
    }
}
