package app.iot.activity;

import android.net.wifi.ScanResult;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders Wi-Fi scan results by signal level, strongest first. */
public final class ScanResultComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped to reverse the order. With levels -40 and -70, the -40 result
        // comes first.
        return ComparisonsKt.compareValues(((ScanResult) obj2).level, ((ScanResult) obj).level);
    }
}
