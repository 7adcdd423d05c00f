// Stand-in for the Tencent OCR SDK's OcrSDKConfig: the cloud account the SDK signs its requests with.
package com.tencent.ocr.sdk.common;

public class OcrSDKConfig {

    private final String secretId;
    private final String secretKey;
    private final String tempToken;

    private OcrSDKConfig(Builder builder) {
        secretId = builder.secretId;
        secretKey = builder.secretKey;
        tempToken = builder.tempToken;
    }

    public static Builder newBuilder(String secretId, String secretKey, String tempToken) {
        return new Builder(secretId, secretKey, tempToken);
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getTempToken() {
        return tempToken;
    }

    public static class Builder {

        private final String secretId;
        private final String secretKey;
        private final String tempToken;

        Builder(String secretId, String secretKey, String tempToken) {
            this.secretId = secretId;
            this.secretKey = secretKey;
            this.tempToken = tempToken;
        }

        public OcrSDKConfig build() {
            return new OcrSDKConfig(this);
        }
    }
}
