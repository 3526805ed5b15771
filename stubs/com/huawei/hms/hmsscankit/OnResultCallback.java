package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/** Stand-in for the Huawei scan kit (a service that can't be had here): told of the codes a scan found. */
public interface OnResultCallback {
    void onResult(HmsScan[] results);
}
