// Stand-in for the Tencent OCR SDK's OcrType: which side of the ID card is read.
package com.tencent.ocr.sdk.common;

public enum OcrType {
    IDCardOCR_FRONT, IDCardOCR_BACK
}
