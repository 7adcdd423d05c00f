// Stand-in for the Tencent OCR SDK's OcrModeType: manual or automatic capture of the card.
package com.tencent.ocr.sdk.common;

public enum OcrModeType {
    OCR_DETECT_MANUAL, OCR_DETECT_AUTO_MANUAL
}
