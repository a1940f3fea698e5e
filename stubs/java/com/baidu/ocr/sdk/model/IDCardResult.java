// Stand-in for the Baidu OCR SDK's IDCardResult (not served by any registry): the ID number read from the picture.
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private final Word idNumber;

    public IDCardResult(Word idNumber) {
        this.idNumber = idNumber;
    }

    public Word getIdNumber() {
        return idNumber;
    }
}
