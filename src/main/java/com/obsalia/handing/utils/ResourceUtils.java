/*
 * Reads a whole asset file as UTF-8 text.
 */
package com.obsalia.handing.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 资源工具类
 */
public class ResourceUtils {

    /**
     * 读取assets下的文本文件
     */
    public static String ReadAssetString(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing asset also gives "", because open throws IOException, so callers cannot tell
        // it from an empty file.
        return "";
    }
}
