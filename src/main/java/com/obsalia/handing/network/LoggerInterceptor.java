/*
 * Logs each call that passes through it: the request line, the fields of a form-encoded POST, the
 * request headers minus the two token headers, a copy of the response body, and the milliseconds
 * spent in chain.proceed. The response goes back to the caller unchanged.
 */
package com.obsalia.handing.network;

import com.obsalia.handing.utils.MyLog;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;

public class LoggerInterceptor implements Interceptor {
    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        long beginTime = System.currentTimeMillis();
        // The response body can be read only once. Its first megabyte is copied here for the log,
        // and the body itself is handed back unread below.
        okhttp3.Response response = chain.proceed(chain.request());
        // Taken before peekBody, so the reported time leaves out copying the body for the log.
        long newTime = System.currentTimeMillis();
        long timeTemp =newTime - beginTime;
        String content = response.peekBody(1024 * 1024).string();

        MyLog.myLog("\n");
        MyLog.myLog("----------开始网络请求----------------");
        MyLog.myLog("请求方式---->"+request.toString());
        // Only POST bodies that are FormBody have their fields listed. JSON and multipart POST
        // bodies are not logged.
        if ("POST".equals(request.method())) {
            StringBuilder sb = new StringBuilder();
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                for (int i = 0; i < body.size(); i++) {
                    // Names and values are logged in their URL-encoded form, each pair followed by
                    // a comma.
                    sb.append(body.encodedName(i) + "=" + body.encodedValue(i) + ",");
                }
                // Drops the trailing comma: fields a=1 and b=2 build "a=1,b=2," and become
                // "a=1,b=2". With no fields, nothing is removed.
                if (sb.length()>1){
                    sb.delete(sb.length()-1,sb.length());
                }
                MyLog.myLog("请求参数-----> RequestParams:{"+sb.toString()+"}");
            }
        }
        // 不把令牌写入日志
        MyLog.myLog("请求参数------> Response:" + request.headers().newBuilder()
                .removeAll("ACCESS-TOKEN")
                .removeAll("Authorization")
                .build().toString());
        MyLog.myLog("请求结果------> Response:" + content);
        MyLog.myLog("----------请求结束，用时:" + timeTemp + "毫秒----------");
        // The same response object from proceed is returned. Its body was only peeked, so callers
        // can still read it.
        return response;
    }
}
