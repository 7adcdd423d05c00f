// Stand-in for the update_app library's UpdateAppManager: downloads the bean's APK through its
// HttpManager into the target path and reports start, progress, finish and error.
package com.vector.update_app;

import android.content.Context;

import com.vector.update_app.service.DownloadService;

import java.io.File;

public class UpdateAppManager {

    public static void download(Context context, UpdateAppBean updateApp, final DownloadService.DownloadCallback callback) {
        String url = updateApp.getApkFileUrl();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        int query = fileName.indexOf('?');
        if (query >= 0) fileName = fileName.substring(0, query);
        if (!fileName.endsWith(".apk")) fileName = context.getPackageName() + ".apk";
        updateApp.getHttpManager().download(url, updateApp.getTargetPath(), fileName, new HttpManager.FileCallback() {
            long max = -1;

            @Override
            public void onBefore() {
                callback.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                if (total != max) {
                    max = total;
                    callback.setMax(total);
                }
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }

            @Override
            public void onResponse(File file) {
                // The boolean that onFinish returns is ignored here, and nothing is installed. The
                // library's DownloadService goes on to install the APK when onFinish returns true.
                callback.onFinish(file);
            }
        });
    }
}
