// Stand-in for the WeBank face SDK's FaceVerifyStatus: holds the verification modes.
package com.webank.facelight.ui;

public class FaceVerifyStatus {

    public enum Mode {
        GRADE, MIDDLE, REFLECTION
    }
}
