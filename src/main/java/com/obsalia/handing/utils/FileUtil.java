/*
 * Finds the app's external pictures directory and writes Base64 text out as a binary file.
 */
package com.obsalia.handing.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * 图片目录，以分隔符结尾
     */
    public static String createFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            // Creates the directory and any missing parents, ignoring the result, before the path
            // is handed out.
            dir.mkdirs();
        }
        return dir.getPath() + File.separator;
    }

    /**
     * base64字符串保存为文件
     */
    public static void decoderBase64File(String base64Code, String savePath) throws Exception {
        byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
        // An existing file at savePath is overwritten. Decode and write errors reach the caller
        // through the declared Exception.
        FileOutputStream out = new FileOutputStream(savePath);
        out.write(buffer);
        out.close();
    }
}
