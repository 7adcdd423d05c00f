/*
 * Sends the app's HTTP calls through one shared OkHttpClient, built with 60-second timeouts and
 * LoggerInterceptor. Each public method builds a GET, POST, PUT or DELETE request, most against
 * BASE_URL plus a path and some against a full URL, and enqueues it so the work runs on OkHttp's
 * threads. Response bodies either go through ifStatus, which reads the JSON code field and can
 * send the user to LoginActivity, or go straight to onSuccessJSONObjectMethod. Network failures go
 * to onFailMethod. Both helpers post listener callbacks to the main thread through handler.
 */
package com.obsalia.handing.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.obsalia.handing.activity.usercount.LoginActivity;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.AppUtils;
import com.obsalia.handing.utils.MyLog;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.obsalia.handing.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OKHttpManager {

    // 1.单例模式
    private static volatile OKHttpManager manager = null;

    // 2.创建OkHttpClient
    private OkHttpClient client;

    // 网络超时
    private static long NETCONNECT_TIMEOUT = 60;

    // The server's address; the JVM property handing.api.base points the app at another server.
    public static final String BASE_URL = System.getProperty("handing.api.base", "https://openapi.server.example");
    /**
     * Bound to the main looper, so Runnables posted from OkHttp's callback threads run on the UI
     * thread.
     */
    private Handler handler;


    /**
     * Added with addInterceptor, so LoggerInterceptor runs once per call and sees the request
     * exactly as built here, ACCESS-TOKEN header included.
     */
    private OKHttpManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(NETCONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(NETCONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(NETCONNECT_TIMEOUT, TimeUnit.SECONDS).addInterceptor(new LoggerInterceptor())
                .build();
        // 回调需要在主线程执行，okhttp的回调不在主线程
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 5.获取单例
     *
     * @return
     */
    public static OKHttpManager getInstance() {
        // Creates the instance on first use. After that, all callers share the same client,
        // connection pool and interceptor.
        if (manager == null) {
            synchronized (OKHttpManager.class) {
                manager = new OKHttpManager();
            }
        }
        return manager;
    }

    /**
     * onSuccess receives the raw response body text, not parsed JSON. Token-expiry codes and
     * unparsable bodies in ifStatus reach neither callback.
     */
    public interface OKHttpJsonObjectListener {
        /**
         * 信息成功了
         *
         * @param response
         */
        void onSuccess(String response);

        /**
         * 信息失败了
         *
         * @param e
         */
        void onFail(IOException e);

    }


    /**
     * 8-1.post请求 OKHttp
     */
    public void okhttpByPostWhithHead(String url, String token, Map<String, String> parmars, final OKHttpJsonObjectListener listener) {
        // Writes fixed fields into the caller's map, so the map must be mutable. A merchant_id
        // from the caller is kept; the other same-named keys are overwritten.
        parmars.putIfAbsent("merchant_id", "8");
        parmars.put("channel_id", "3");
        parmars.put("device", android.os.Build.MODEL);
        parmars.put("brand", android.os.Build.BRAND);
        parmars.put("version",
                AppUtils.getInstance().getVersionName(ActivityUtils.getInstance().getTopActivity())
                        + "." + AppUtils.getInstance().getVersionCode(ActivityUtils.getInstance().getTopActivity()));
        //2.2创建formbody ,封装请求参数
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (parmars != null && !parmars.isEmpty()) {
            for (Map.Entry<String, String> map : parmars.entrySet()) {
                formBodyBuilder.add(map.getKey(), map.getValue());
            }
        }
        RequestBody formBody = formBodyBuilder.build();

        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (parmars != null) {
            for (Map.Entry<String, String> map : parmars.entrySet()) {
                multipartBodyBuilder.addFormDataPart(String.valueOf(map.getKey()), String.valueOf(map.getValue()));
            }
        }

        // An empty url returns here without calling the listener, after parmars has already been
        // changed.
        if (url.isEmpty()) {
            return;
        }
        //3.创建请求
        Request request = new Request.Builder()
                .url(BASE_URL + url)
                .header("ACCESS-TOKEN", token)
                .post(formBody).build();
        //4.将请求加入任务队列中
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailMethod(e, listener);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response != null) {
                    // string() reads the whole body and closes it, so it can be read only once.
                    // OkHttp calls onResponse for any HTTP status, so a 4xx or 5xx reply is judged
                    // only by its JSON code in ifStatus.
                    final String responseText = response.body().string();
                    ifStatus(responseText, listener);
                }
            }
        });
    }

    /**
     * 上传文件
     *
     * @param url
     * @param file
     * @param listener
     */
    public void okhttpByPostUpFileToPingAn(String url, Map<String, String> map, Map<String, File> file, final OKHttpJsonObjectListener listener) {
        // Takes a full URL, not a path under BASE_URL, and sends no ACCESS-TOKEN header. File
        // parts are added before the text fields.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        if (file != null) {
            for (Map.Entry<String, File> fileMap : file.entrySet()) {
                File f = fileMap.getValue();
                multipartBodyBuilder.addFormDataPart(String.valueOf(fileMap.getKey()), f.getName(), RequestBody.create(MediaType.parse("image/*"), f));
            }

        }

        if (map != null) {
            for (Map.Entry<String, String> fileMap : map.entrySet()) {
                multipartBodyBuilder.addFormDataPart(String.valueOf(fileMap.getKey()), String.valueOf(fileMap.getValue()));
            }

        }
        // An empty url returns silently, without calling the listener.
        if (url.isEmpty()) {
            return;
        }
        //2.3使用formBody.Builder去创建请求上传文件
        final Request request = new Request.Builder()
                .url(url)
                .post(multipartBodyBuilder.build())
                .build();

        //2.4将请求加入任务队列中
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailMethod(e, listener);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    final String responseText = response.body().string();

                    // Bypasses ifStatus, so every body, including one carrying a token-expiry
                    // code, reaches onSuccess.
                    onSuccessJSONObjectMethod(responseText, listener);
                }
            }
        });
    }

    /**
     * 判断是否token失效，失效重新登录
     *
     * @param responseText
     * @param listener
     */
    private void ifStatus(String responseText, final OKHttpJsonObjectListener listener) {


        // Runs on an OkHttp callback thread. A body that is not a JSON object or has no code field
        // throws JSONException and lands in the catch below, so the listener is not called.
        try {
            JSONObject jsonObject = new JSONObject(responseText);
            if (jsonObject.getInt("code") == 0) {//状态成功
                onSuccessJSONObjectMethod(responseText, listener);
            } else if (jsonObject.getInt("code") == 1005 ||
                    jsonObject.getInt("code") == 1002 ||
                    jsonObject.getInt("code") == 1003 ||
                    jsonObject.getInt("code") == 1009) {//token过期或失效
                // Codes 1005, 1002, 1003 and 1009 never reach the listener. If there is no tracked
                // top activity, this branch does nothing at all.
                if (ActivityUtils.getInstance().getTopActivity() != null) {
                    // Saves empty strings under the token, user name and merchant keys, so the
                    // stored login is blanked before the redirect.
                    SharedpreferenceUtils.saveStringData(ActivityUtils.getInstance().getTopActivity(), "USER_TOKEN", "");
                    SharedpreferenceUtils.saveStringData(ActivityUtils.getInstance().getTopActivity(), "USER_TOKEN", "");
                    SharedpreferenceUtils.saveStringData(ActivityUtils.getInstance().getTopActivity(), "USER_NAME", "");
                    SharedpreferenceUtils.saveStringData(ActivityUtils.getInstance().getTopActivity(), "SP_USER_MERCHANT_NAME", "");
                    SharedpreferenceUtils.saveStringData(ActivityUtils.getInstance().getTopActivity(), "SP_USER_MERCHANT_TOKEN", "");
                    Bundle bundle = new Bundle();
                    // msg must be present, or getString throws after the keys were blanked and the
                    // catch shows the server-data toast instead. Code 1005 is stored as "1005".
                    bundle.putString("code", jsonObject.getInt("code") + "");
                    bundle.putString("msg", jsonObject.getString("msg"));
                    // Called directly on the OkHttp thread, not posted to handler as the listener
                    // callbacks are.
                    ActivityUtils.getInstance().goToActivity(ActivityUtils.getInstance().getTopActivity(), LoginActivity.class, bundle);
                    ActivityUtils.getInstance().finishBeforeActivityByName(LoginActivity.class);
                }
            } else {
                // Any other code, for example 500 or 1001, goes to onSuccess with the raw body, so
                // callers must read code themselves.
                onSuccessJSONObjectMethod(responseText, listener);
            }
        } catch (JSONException e) {
            // Posted to the UI thread because this method runs on an OkHttp worker thread. With no
            // tracked activity there is no toast.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showTopToast("服务器数据错误");
                }
            });
            e.printStackTrace();
        }

    }

    /**
     * 8-2.get请求 OKHttp
     */
    public void okhttpByGetWhithHead(String url, String token, final OKHttpJsonObjectListener listener) {
        //2.创建请求
        Request request = new Request.Builder()
                .url(BASE_URL + url)
                .header("ACCESS-TOKEN", token)
                .get().build();

        //3.将请求加入任务队列中
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailMethod(e, listener);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    final String responseText = response.body().string();
                    // There is no empty-url check here: an empty url requests BASE_URL itself.
                    ifStatus(responseText, listener);
                }
            }
        });
    }
    /**
     * 8-3.get请求 OKHttp 不自动解析字段
     */
    public void okhttpByGetWhithHeadNocode(String url, String token, final OKHttpJsonObjectListener listener) {
        //2.创建请求
        Request request = new Request.Builder()
                .url(BASE_URL + url)
                .header("ACCESS-TOKEN", token)
                .get().build();

        //3.将请求加入任务队列中
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailMethod(e, listener);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    final String responseText = response.body().string();
                    // Skips ifStatus, so token-expiry codes reach onSuccess and no login redirect
                    // happens.
                    onSuccessJSONObjectMethod(responseText, listener);
                }
            }
        });
    }

    /**
     * 8-4.put请求 OKHttp
     */
    public void okhttpByPutWhithHead(String url, String token, Map<String, String> parmars, final OKHttpJsonObjectListener listener) {
        // Adds only merchant_id (unless the caller gives one) and channel_id, not device, brand or version.
        parmars.putIfAbsent("merchant_id", "8");
        parmars.put("channel_id", "3");

        //2.2创建formbody ,封装请求参数
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (parmars != null && !parmars.isEmpty()) {
            for (Map.Entry<String, String> map : parmars.entrySet()) {
                formBodyBuilder.add(map.getKey(), map.getValue());
            }
        }
        // Even when the caller's map is empty, the body still carries merchant_id and channel_id,
        // added above.
        RequestBody formBody = formBodyBuilder.build();

        //3.创建请求
        Request request = new Request.Builder()
                .url(BASE_URL + url)
                .header("ACCESS-TOKEN", token)
                .put(formBody).build();

        //4.将请求加入任务队列中
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailMethod(e, listener);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    final String responseText = response.body().string();
                    ifStatus(responseText, listener);
                }
            }
        });
    }

    /**
     * 8-4.put请求 OKHttp
     */
    public void okhttpByPutJsonWhithHead(String url, String token, String json, final OKHttpJsonObjectListener listener) {
        //2.2创建请求体 ,封装请求参数
        MyLog.myLog(json);
        // The json string is encoded using the charset in the media type. No merchant or channel
        // fields are added, unlike in the form methods.
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        //3.创建请求
        Request request = new Request.Builder()
                .url(BASE_URL + url)
                .header("ACCESS-TOKEN", token)
                .put(formBody).build();

        //4.将请求加入任务队列中
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailMethod(e, listener);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    final String responseText = response.body().string();
                    ifStatus(responseText, listener);
                }
            }
        });
    }

    /**
     * 8-5.post请求 OKHttp
     */
    public void okhttpByPost(String url, Map<String, String> parmars, final OKHttpJsonObjectListener listener) {
        // Plain put overwrites any caller merchant_id with 8, unlike putIfAbsent in the head
        // variants. isApp is added only here, and this method sends no ACCESS-TOKEN header.
        parmars.put("isApp", "y");
        parmars.put("merchant_id", "8");
        parmars.put("channel_id", "3");
        parmars.put("device", android.os.Build.MODEL);
        parmars.put("brand", android.os.Build.BRAND);
        parmars.put("version",
                AppUtils.getInstance().getVersionName(ActivityUtils.getInstance().getTopActivity())
                        + "." + AppUtils.getInstance().getVersionCode(ActivityUtils.getInstance().getTopActivity()));
        //2.2创建formbody ,封装请求参数
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (parmars != null && !parmars.isEmpty()) {
            for (Map.Entry<String, String> map : parmars.entrySet()) {
                formBodyBuilder.add(map.getKey(), map.getValue());
            }
        }
        RequestBody formBody = formBodyBuilder.build();

        // Checked after parmars is changed and the body built, so an empty url still leaves the
        // added keys in the caller's map.
        if (url.isEmpty()) {
            return;
        }
        //3.创建请求
        Request request = new Request.Builder()
                .url(BASE_URL + url)
                .post(formBody).build();
        //4.将请求加入任务队列中
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailMethod(e, listener);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response != null) {
                    final String responseText = response.body().string();
                    ifStatus(responseText,listener);
                }
            }
        });
    }

    /**
     * 8-6.post请求 OKHttp
     */
    public void okhttpJsonByPost(String url, String token, String json, final OKHttpJsonObjectListener listener) {
        //2.2创建请求体 ,封装请求参数

        MyLog.myLog(json);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The JSON has already been logged above, so it is logged even when an empty url means
        // nothing is sent.
        if (url.isEmpty()) {
            return;
        }
        //3.创建请求
        Request request = new Request.Builder()
                .url(BASE_URL + url)
                .header("ACCESS-TOKEN", token)
                .post(formBody).build();

        //4.将请求加入任务队列中
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailMethod(e, listener);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    final String responseText = response.body().string();
                    ifStatus(responseText, listener);
                }
            }
        });
    }

    /**
     * 8-7.get请求 OKHttp
     */
    public void okhttpByGet(String url, final OKHttpJsonObjectListener listener) {
        // Sends no token header. An empty url returns before any request is built, without calling
        // the listener.
        if (url.isEmpty()) {
            return;
        }
        //2.创建请求
        final Request request = new Request.Builder()
                .url(BASE_URL + url).get().build();
        //3.将请求加入任务队列中
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailMethod(e, listener);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    final String responseText = response.body().string();
                    ifStatus(responseText, listener);
                }
            }
        });
    }


    /**
     * 8-10.delete请求 OKHttp
     */
    public void okhttpByDeleteWhithHead(String url, String token, final OKHttpJsonObjectListener listener) {

        //3.创建请求
        Request request = new Request.Builder()
                .url(BASE_URL + url)
                .header("ACCESS-TOKEN", token)
                .delete().build();

        //4.将请求加入任务队列中
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailMethod(e, listener);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    final String responseText = response.body().string();
                    ifStatus(responseText, listener);
                }
            }
        });
    }


    /**
     * 抽出成功对应的的JSON回调方法
     */
    private void onSuccessJSONObjectMethod(final String response, final OKHttpJsonObjectListener listener) {
        //判空处理
        handler.post(new Runnable() {
            public void run() {
                // With a null listener, the posted Runnable does nothing.
                if (null != listener) {
                    // Exceptions thrown by onSuccess are printed and caught here, so they do not
                    // propagate out of the main-thread Runnable.
                    try {
                        listener.onSuccess(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shows the message with the top activity's application; with no tracked activity there is no toast.
     */
    private void showTopToast(String msg) {
        if (ActivityUtils.getInstance().getTopActivity() != null) {
            ToastUtil.showToast(ActivityUtils.getInstance().getTopActivity().getApplication(), msg);
        }
    }

    /**
     * 抽出失败对应的回调方法
     */
    private void onFailMethod(final IOException e, final OKHttpJsonObjectListener listener) {
        handler.post(new Runnable() {
            public void run() {
                // With a null listener, neither the toast nor onFail happens.
                if (null != listener) {
                    // This already runs on the main thread, so the toast is shown at once, before
                    // onFail. With no tracked activity there is no toast, and onFail still runs.
                    // Only UnknownHostException shows the network message. Timeouts and other
                    // IOExceptions show the server-data message.
                    if (e instanceof UnknownHostException) {
                        showTopToast("网络不佳，请稍后操作");
                    } else {
                        showTopToast("服务器数据错误");
                    }
                    try {
                        listener.onFail(e);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 上传文件
     *
     * @param url
     * @param file
     * @param listener
     */
    public void upFileByPost(String url, Map<String, Object> map, Map<String, File> file, final OKHttpJsonObjectListener listener) {
        // Works like the other upload, but text values are Objects turned into text with
        // String.valueOf: Integer 3 becomes "3", and null becomes "null".
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            for (Map.Entry<String, File> fileMap : file.entrySet()) {
                File f = fileMap.getValue();
                multipartBodyBuilder.addFormDataPart(String.valueOf(fileMap.getKey()), f.getName(), RequestBody.create(MediaType.parse("image/*"), f));
            }

        }

        if (map != null) {
            for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
                multipartBodyBuilder.addFormDataPart(String.valueOf(stringObjectEntry.getKey()), String.valueOf(stringObjectEntry.getValue()));
            }

        }
        //2.3使用MultipartBody.Builder去创建请求上传文件
        final Request request = new Request.Builder()
                .url(url)
                .post(multipartBodyBuilder.build())
                .build();

        //2.4将请求加入任务队列中
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailMethod(e, listener);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    final String responseText = response.body().string();
                    // Like the other upload, this sends the body straight to onSuccess without
                    // reading the code field.
                    onSuccessJSONObjectMethod(responseText, listener);
                }
            }
        });
    }

    /**
     * Posts JSON to a full URL with an Authorization header instead of ACCESS-TOKEN.
     * LoggerInterceptor removes that header too, so it stays out of the header log.
     */
    public void okhttpJsonByPostToIbeacon(String url, String json, String authorization, final OKHttpJsonObjectListener listener) {
        //2.2创建请求体 ,封装请求参数
        MyLog.myLog(json);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // An empty url returns after the json has already been logged, without calling the
        // listener.
        if (url.isEmpty()) {
            return;
        }
        //2.创建请求
        final Request request = new Request.Builder()
                .url(url)
                .header("Authorization", authorization)
                .post(formBody).build();
        //8.将请求加入任务队列中
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailMethod(e, listener);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    final String responseText = response.body().string();
                    // Any body containing the text "code" anywhere is routed through ifStatus.
                    // Otherwise the raw body is shown as a toast on the main thread (none with no
                    // tracked activity) and the listener is not called.
                    if (responseText.contains("code")) {
                        ifStatus(responseText, listener);
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                showTopToast(responseText);
                            }
                        });
                    }
                }
            }
        });
    }

}
