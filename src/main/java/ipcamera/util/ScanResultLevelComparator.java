/*
 * Orders WiFi scan results by signal level, strongest first, by comparing the second argument's
 * level to the first's. Levels -40 and -70 sort as -40, then -70.
 */
package ipcamera.util;

import android.net.wifi.ScanResult;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ScanResultLevelComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((ScanResult) obj2).level, ((ScanResult) obj).level);
    }
}
