// Stand-in for the okhttp-utils library: one shared OkHttpClient that init/debug/timeout configure.
package com.zhy.http.okhttp;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static OkHttpUtils sInstance;
    private Context mContext;
    private OkHttpClient mOkHttpClient = new OkHttpClient();

    public static synchronized OkHttpUtils getInstance() {
        if (sInstance == null) sInstance = new OkHttpUtils();
        return sInstance;
    }

    public OkHttpUtils init(Context context) {
        mContext = context.getApplicationContext();
        return this;
    }

    public OkHttpUtils debug(boolean debug, final String tag) {
        if (debug) {
            mOkHttpClient = mOkHttpClient.newBuilder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Log.d(tag, request.method() + " " + request.url());
                    Response response = chain.proceed(request);
                    Log.d(tag, response.code() + " " + response.request().url());
                    return response;
                }
            }).build();
        }
        return this;
    }

    public OkHttpUtils timeout(long timeoutMillis) {
        mOkHttpClient = mOkHttpClient.newBuilder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .build();
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
