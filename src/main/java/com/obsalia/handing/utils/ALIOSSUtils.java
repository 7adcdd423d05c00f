/*
 * Wraps one shared static OSS client for asynchronous file uploads and downloads and reports each
 * outcome to an optional listener on the main thread. initOSS must run before any transfer method,
 * because it creates both the client and the main-looper Handler that every callback posts
 * through; until then both static fields are null. Each transfer builds a request, passes it to
 * the client's async API, then in the completion callback logs details and posts onSuccess or
 * onFail through the handler. Any exception thrown by the listener is caught. A later initOSS call
 * replaces the client and handler for every transfer that follows.
 */
package com.obsalia.handing.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 阿里云oos管理
 */

public class ALIOSSUtils {

    /**
     * Used by every transfer method; assigned only in initOSS, with the credentials passed there.
     */
    private static OSS oss;
    /**
     * Bound to the main looper so listener methods run on the main thread rather than on the
     * thread that delivered the OSS result.
     */
    private static Handler handler;

    /**
     * Receives a transfer result on the main thread; every transfer method accepts null here and
     * then simply skips the notification.
     */
    public interface OSSListener {
        void onSuccess();

        void onFail();

    }

    /**
     * 初始化OSS
     *
     * @param context
     * @param accessKeyId
     * @param accessKeySecret
     * @param securityToken
     */
    public static void initOSS(Context context, String accessKeyId, String accessKeySecret, String securityToken) {
        // The three STS values are fixed at construction, so using new credentials means calling
        // initOSS again, which rebuilds the shared client.
        OSSStsTokenCredentialProvider ossStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        // The application context is passed instead of the caller's context, so the long-lived
        // static client does not keep a reference to an Activity.
        oss = new OSSClient(context.getApplicationContext(), "https://oss-cn-shenzhen.aliyuncs.com", ossStsTokenCredentialProvider);
        // Enables SDK logging for the whole process, not just this client.
        OSSLog.enableLog();
        // Created here rather than in a static initializer, which is why any transfer before
        // initOSS has no handler to post to.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * @param objectkey 文件名
     * @param path      文件上传路径
     */
    public static void sendFileToOSS(String objectkey, String path, OSSListener ossListener) {

        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("cline", objectkey, path);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged; the listener receives no progress events, just the
                // final success or failure.
                MyLog.myLog("OSS上传进度----->" + "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // Returns at once; the upload result arrives later through this callback.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                MyLog.myLog("OSS图片上传成功");
                // Posting moves the listener call onto the main thread, and the try block stops a
                // listener exception from escaping into the main looper.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ossListener != null) {
                            try {
                                ossListener.onSuccess();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ossListener != null) {
                            try {
                                ossListener.onFail();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                // Either argument may be null depending on whether the failure was local or
                // reported by the server, so each is checked on its own.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Error code, request id and host id are logged so a failed request can be matched
                // with server-side records.
                if (serviceException != null) {
                    // 服务异常
                    MyLog.myLog("ErrorCode -----" + serviceException.getErrorCode());
                    MyLog.myLog("RequestId------" + serviceException.getRequestId());
                    MyLog.myLog("HostId-----" + serviceException.getHostId());
                    MyLog.myLog("RawMessage-----" + serviceException.getRawMessage());
                }
            }
        });
    }


    /**
     * 上传文件
     */
    public static void sendFileToOSS(String backet, String objectkey, String path, OSSListener ossListener) {

        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(backet, objectkey, path);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                MyLog.myLog("OSS图片上传进度----->" + "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // Same flow as the fixed-bucket overload above, except the bucket name comes from the
        // caller.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                MyLog.myLog("OSS图片上传成功");
                // Success is posted to the main thread only after the SDK reports completion; a
                // null listener makes this a no-op.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ossListener != null) {
                            try {
                                ossListener.onSuccess();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ossListener != null) {
                            try {
                                ossListener.onFail();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                // The listener gets onFail before these details are logged, but since posting is
                // asynchronous the log lines are usually written first.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    MyLog.myLog("ErrorCode -----" + serviceException.getErrorCode());
                    MyLog.myLog("RequestId------" + serviceException.getRequestId());
                    MyLog.myLog("HostId-----" + serviceException.getHostId());
                    MyLog.myLog("RawMessage-----" + serviceException.getRawMessage());
                }
            }
        });
    }


    /**
     * OSS下载
     *
     * @param objectKey   图片key
     * @param picPath     图片本地路径
     * @param ossListener 结果回调
     */
    public static void downloadFromOss(String objectKey, final String picPath, final OSSListener ossListener) {
        MyLog.myLog("picPath--->" + picPath);
        //通过getobejectrequest对象 来设定bucketName和objectKey两个主要参数、指向具体的文件对象
        GetObjectRequest get = new GetObjectRequest("cline", objectKey);
        // Returns at once; the object body is read inside onSuccess on the callback thread, not on
        // the caller's thread.
        oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(final GetObjectRequest request, GetObjectResult result) {
                MyLog.myLog("oss下载请求成功" + result.getContentLength());
                // The object content is streamed, and the bytes are only available while this
                // stream is read.
                InputStream inputStream = result.getObjectContent();
                // The object is copied in 2048-byte chunks, so it is never held in memory all at
                // once.
                byte[] buffer = new byte[2048];
                // The content stream is closed when the copy ends, whether it succeeds or fails.
                try (InputStream content = inputStream) {
                    // Any IOException from creating, opening or writing the file goes to the catch
                    // below and is reported as onFail.
                    File path = new File(picPath);
                    if (!path.exists()) {//文件是否存在
                        path.createNewFile();//创建文件
                    }
                    // Append is false, so an existing file is truncated and a shorter download
                    // leaves no stale bytes after its end.
                    FileOutputStream fileOutputStream = new FileOutputStream(picPath, false);
                    int len = 0;
                    // read returns -1 at end of stream; only len bytes are written because the
                    // last read may fill the buffer only partly.
                    while ((len = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                    }
                    // The output is closed before success is posted, so the listener sees the
                    // finished file.
                    fileOutputStream.close();
                    fileOutputStream.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ossListener != null) {
                                try {
                                    ossListener.onSuccess();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

                } catch (IOException e) {
                    // A local write failure reaches the listener the same way as a request
                    // failure, and the file at picPath may hold partial data.
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ossListener != null) {
                                try {
                                    ossListener.onFail();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Server-side details are logged before onFail is posted, unlike the upload
                // methods, which post first.
                if (serviceException != null) {
                    // 服务异常
                    MyLog.myLog("ErrorCode--->" + serviceException.getErrorCode());
                    MyLog.myLog("RequestId--->" + serviceException.getRequestId());
                    MyLog.myLog("HostId--->" + serviceException.getHostId());
                    MyLog.myLog("RawMessage--->" + serviceException.getRawMessage());
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ossListener != null) {
                            try {
                                ossListener.onFail();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }


}
