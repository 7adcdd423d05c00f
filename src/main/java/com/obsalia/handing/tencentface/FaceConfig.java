package com.obsalia.handing.tencentface;

/**
 * The licence is public, static and not final, so any code can replace it and later readers see
 * the last value set.
 */
public class FaceConfig {
    //人脸识别 SDK 的 licence
    public static String keyLicence = "YOUR_FACE_LICENCE";
}
