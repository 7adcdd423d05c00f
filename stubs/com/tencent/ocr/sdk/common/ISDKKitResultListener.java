// Stand-in for the Tencent OCR SDK's ISDKKitResultListener: the recognised card (JSON and the card
// image as Base64) or the failure (error code and message), each with its request id.
package com.tencent.ocr.sdk.common;

public interface ISDKKitResultListener {
    void onProcessSucceed(String response, String srcBase64Image, String requestId);

    void onProcessFailed(String errorCode, String message, String requestId);
}
