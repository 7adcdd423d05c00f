// Stand-in for the WeBank face SDK's WbCloudFaceVerifySdk. The face camera and the cloud comparison
// cannot be had here: initSdk checks and keeps the order data from the Bundle ("inputData"), and
// startWbFaceVeirifySdk reports a successful verification of that order (its sign, the scores and a
// face image, or the one set with setUserImageString) unless setFailure has set a failure.
package com.webank.facelight.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

public class WbCloudFaceVerifySdk {

    public static final String INPUT_DATA = "inputData";

    private static WbCloudFaceVerifySdk sInstance;
    private static WbFaceError sFailure;
    private static String sUserImageString;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private InputData mInputData;

    public static synchronized WbCloudFaceVerifySdk getInstance() {
        if (sInstance == null) sInstance = new WbCloudFaceVerifySdk();
        return sInstance;
    }

    /**
     * The error the next verifications end with; null makes them succeed again.
     */
    public static void setFailure(WbFaceError failure) {
        sFailure = failure;
    }

    /**
     * The face image (Base64 JPEG) a successful verification returns.
     */
    public static void setUserImageString(String userImageString) {
        sUserImageString = userImageString;
    }

    public void initSdk(Context context, Bundle data, final WbCloudFaceVeirfyLoginListner loginListener) {
        Serializable input = data.getSerializable(INPUT_DATA);
        mInputData = input instanceof InputData ? (InputData) input : null;
        // Here the order is only checked for empty fields, and no server login is made. The SDK's
        // initSdk logs in to its backend before it reports success or failure.
        final WbFaceError error = checkInputData(mInputData);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    loginListener.onLoginSuccess();
                } else {
                    loginListener.onLoginFailed(error);
                }
            }
        });
    }

    private static WbFaceError checkInputData(InputData input) {
        if (input == null) return new WbFaceError("WBFaceErrorDomainParams", "11000", "传入参数为空", "inputData is null");
        String[] names = {"faceId", "agreementNo", "openApiAppId", "openApiAppVersion", "openApiNonce", "openApiUserId", "openApiSign", "keyLicence"};
        String[] values = {input.faceId, input.agreementNo, input.openApiAppId, input.openApiAppVersion, input.openApiNonce,
                input.openApiUserId, input.openApiSign, input.keyLicence};
        for (int i = 0; i < names.length; i++) {
            if (values[i] == null || values[i].length() == 0) {
                return new WbFaceError("WBFaceErrorDomainParams", "11001", "传入参数有误，" + names[i] + "为空", names[i] + " is empty");
            }
        }
        if (input.verifyMode == null) return new WbFaceError("WBFaceErrorDomainParams", "11001", "传入参数有误，verifyMode为空", "verifyMode is null");
        return null;
    }

    public void startWbFaceVeirifySdk(Context context, final WbCloudFaceVeirfyResultListener resultListener) {
        final WbFaceVerifyResult result = new WbFaceVerifyResult();
        if (mInputData == null) {
            result.setError(new WbFaceError("WBFaceErrorDomainParams", "11000", "传入参数为空", "initSdk was not called"));
        } else if (sFailure != null) {
            result.setError(sFailure);
            result.setLiveRate("0");
            result.setSimilarity("0");
        } else {
            result.setIsSuccess(true);
            result.setSign(mInputData.openApiSign);
            // Both scores are fixed at 99 and 90 here. The SDK reports the ones its cloud
            // comparison measured.
            result.setLiveRate("99");
            result.setSimilarity("90");
            // Unless setUserImageString was called, this is a blank 8 by 8 grey JPEG rather than
            // the face frame the SDK captures from the camera.
            result.setUserImageString(sUserImageString != null ? sUserImageString : faceImage());
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                resultListener.onFinish(result);
            }
        });
    }

    private static String faceImage() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        bitmap.recycle();
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    public static class InputData implements Serializable {

        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
