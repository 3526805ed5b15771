package com.qiniu.android.common;

/** Stand-in for the Qiniu upload SDK (a storage service that can't be had here): a storage region. */
public class FixedZone {
    private final String regionId;

    private FixedZone(String regionId) {
        this.regionId = regionId;
    }

    public static FixedZone createWithRegionId(String regionId) {
        return new FixedZone(regionId);
    }

    public String getRegionId() {
        return regionId;
    }
}
