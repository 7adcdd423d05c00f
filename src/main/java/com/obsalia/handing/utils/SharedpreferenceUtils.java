/*
 * Stores strings, booleans and Java-serialized objects under keys in one private SharedPreferences
 * file. An object is serialized, Base64-encoded and saved as a string, and getBean reverses that
 * through getStringData. Writes use apply, which updates memory at once and saves to disk in the
 * background.
 */
package com.obsalia.handing.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences的工具类，所有数据保存在同一个文件
 */
public class SharedpreferenceUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveStringData(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * 没有保存过的key返回""
     */
    public static String getStringData(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void saveBooleanData(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 保存对象(需实现Serializable)，以Base64保存；传入""则清空
     */
    public static void saveBean(Context context, String key, Object object) {
        String value = "";
        // Only the exact string "" clears the key. null is serialized like any object, and getBean
        // reads it back as null.
        if (!"".equals(object)) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(object);
                oos.close();
                value = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        saveStringData(context, key, value);
    }

    /**
     * 读取保存的对象，没有时返回null
     */
    public static Object getBean(Context context, String key) {
        String value = getStringData(context, key);
        // Empty means the key was never saved, was cleared, or holds a string saved by
        // saveStringData as "".
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(value, Base64.DEFAULT);
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            // Works only for a key written by saveBean. A plain string under that key fails to
            // decode and falls through to null.
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            // A stored value that no longer deserializes, for example after its class changed,
            // also gives null.
            e.printStackTrace();
        }
        return null;
    }
}
