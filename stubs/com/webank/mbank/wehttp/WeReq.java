// Stand-in for the WeBank WeHttp library's request: posts its body as JSON, parses the answer into
// the given class and reports it (or the failure) to the callback on the main thread.
package com.webank.mbank.wehttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WeReq {

    private static final Gson GSON = new Gson();

    private final WeOkHttp weOkHttp;
    private final String url;
    private Object body;

    WeReq(WeOkHttp weOkHttp, String url) {
        this.weOkHttp = weOkHttp;
        this.url = url;
    }

    public WeReq body(Object body) {
        this.body = body;
        return this;
    }

    public <T> WeReq execute(final Class<T> resultClass, final WeCallback<T> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GSON.toJson(body))).build();
        weOkHttp.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed(WeReq.this, -1, e.toString(), e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String text = response.body() != null ? response.body().string() : "";
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            callback.onSuccess(WeReq.this, GSON.fromJson(text, resultClass));
                        } else {
                            callback.onFailed(WeReq.this, response.code(), response.message(), null);
                        }
                    }
                });
            }
        });
        return this;
    }

    public interface WeCallback<T> {
        void onSuccess(WeReq req, T result);

        void onFailed(WeReq req, int code, String msg, IOException e);
    }
}
