package com.huawei.hms.ml.scan;

/** Stand-in for the Huawei scan kit (a service that can't be had here): one scan result. */
public class HmsScan extends HmsScanBase {
    public HmsScan(String originalValue, int scanType) {
        super(originalValue, scanType);
    }
}
