package com.huawei.hms.ml.scan;

/** Stand-in for the Huawei scan kit (a service that can't be had here): a decoded code's text and format. */
public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
    public String originalValue;
    public int scanType;

    public HmsScanBase(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }
}
