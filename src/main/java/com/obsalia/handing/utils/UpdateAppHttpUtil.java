/*
 * Implements update_app's HttpManager on the OkHttpClient held by OkHttpUtils. asyncGet and
 * asyncPost build a request with query parameters or a form body and pass it to request. request
 * runs the call in the background and delivers either the body text or the error message. download
 * streams a response to a file, reporting progress, errors and the finished file. Every callback
 * is posted to a Handler on the main looper, so callers may touch views from them.
 */
package com.obsalia.handing.utils;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * update_app 的网络请求，用 OkHttpUtils 的 OkHttpClient 完成。回调在主线程执行。
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        // url must be a full http or https url, since HttpUrl.parse returns null otherwise.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // addQueryParameter encodes keys and values, so params are passed unencoded.
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        request(new Request.Builder().url(urlBuilder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The form body is sent as application/x-www-form-urlencoded, each pair encoded by
            // FormBody.
            formBodyBuilder.add(entry.getKey(), entry.getValue());
        }
        request(new Request.Builder().url(url).post(formBodyBuilder.build()).build(), callBack);
    }

    private void request(Request request, final Callback callBack) {
        // Built on the main looper so that posted runnables run on the UI thread, not on OkHttp's
        // worker thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so it runs here on the worker
                // thread. Any status, 404 included, reaches onResponse with its body.
                final String result = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResponse(result);
                    }
                });
            }
        });
    }

    /**
     * 下载文件到 path/fileName，progress 为已下载的比例(0~1)
     */
    @Override
    public void download(String url, final String path, final String fileName, final FileCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the calling thread, before the request is queued.
        callback.onBefore();
        Request request = new Request.Builder().url(url).build();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A status outside 200–299 closes the response and reports error text ending in
                // the status code.
                if (!response.isSuccessful()) {
                    final String error = "下载失败：" + response.code();
                    response.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(error);
                        }
                    });
                    return;
                }
                // contentLength is -1 when the length is unknown, and progress then stays 0 below.
                final long total = response.body().contentLength();
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                final File file = new File(dir, fileName);
                InputStream in = response.body().byteStream();
                // An existing file with this name is overwritten.
                FileOutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                long sum = 0;
                int len;
                try {
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        sum += len;
                        // A fraction from 0 to 1: 4096 of 8192 bytes gives 0.5. Every 8 KB chunk
                        // posts one update to the main thread.
                        final float progress = total > 0 ? sum * 1.0f / total : 0;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(progress, total);
                            }
                        });
                    }
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e.getMessage());
                        }
                    });
                    // After a read error, onResponse(file) is skipped. The finally block still
                    // closes both streams first.
                    return;
                } finally {
                    // Runs on success and on a read error alike, closing the file before the
                    // input.
                    out.close();
                    in.close();
                }
                // Posted after every progress runnable, so on the main thread it runs after all of
                // them.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(file);
                    }
                });
            }
        });
    }
}
