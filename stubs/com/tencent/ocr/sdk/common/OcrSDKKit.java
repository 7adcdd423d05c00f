// Stand-in for the Tencent OCR SDK's OcrSDKKit. The card camera and the cloud recognition are a
// device and a service that cannot be had here, so startProcessOcr reports the card set with
// setResult (its JSON, keys as the cloud's: RequestId, Name, IdNum, ..., and the Base64 card image),
// or the failure set with setFailure; with nothing set, or before initWithConfig, it reports a failure.
package com.tencent.ocr.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class OcrSDKKit {

    private static OcrSDKKit sInstance;
    private static String sResultJson;
    private static String sBase64Image;
    private static String sErrorCode;
    private static String sErrorMessage;

    private Context mContext;
    private OcrSDKConfig mConfig;

    public static synchronized OcrSDKKit getInstance() {
        if (sInstance == null) sInstance = new OcrSDKKit();
        return sInstance;
    }

    /**
     * The card the next recognitions report: its JSON and its image as Base64.
     */
    public static void setResult(String resultJson, String base64Image) {
        sResultJson = resultJson;
        sBase64Image = base64Image;
        sErrorCode = null;
        sErrorMessage = null;
    }

    /**
     * The failure the next recognitions report.
     */
    public static void setFailure(String errorCode, String message) {
        sResultJson = null;
        sBase64Image = null;
        sErrorCode = errorCode;
        sErrorMessage = message;
    }

    public void initWithConfig(Context context, OcrSDKConfig config) {
        mContext = context.getApplicationContext();
        mConfig = config;
    }

    /**
     * The activity, ocrType and customConfigUi arguments are ignored here. Whichever side of the
     * card is asked for, the card set with setResult is reported. The SDK instead opens its
     * capture page for the requested side.
     */
    public void startProcessOcr(Activity activity, OcrType ocrType, Object customConfigUi, final ISDKKitResultListener listener) {
        final String requestId = UUID.randomUUID().toString();
        final String errorCode;
        final String message;
        String result = null;
        if (mConfig == null) {
            errorCode = "OcrSdk.NotInit";
            message = "OCR SDK 未初始化";
        } else if (sResultJson == null) {
            errorCode = sErrorCode != null ? sErrorCode : "OcrSdk.UserCancelOcr";
            message = sErrorMessage != null ? sErrorMessage : "用户取消识别";
        } else {
            try {
                JSONObject json = new JSONObject(sResultJson);
                if (!json.has("RequestId")) json.put("RequestId", requestId);
                result = json.toString();
                errorCode = null;
                message = null;
            } catch (JSONException e) {
                throw new IllegalStateException("OCR result is not JSON", e);
            }
        }
        final String response = result;
        final String image = sBase64Image;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (response != null) {
                    listener.onProcessSucceed(response, image, requestId);
                } else {
                    listener.onProcessFailed(errorCode, message, requestId);
                }
            }
        });
    }

    public void release() {
        mContext = null;
        mConfig = null;
    }
}
