package ipcamera.activity;

import android.net.wifi.ScanResult;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ScanResultLevelComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        // The arguments are swapped, giving the reverse of compareValues on signal level.
        return ComparisonsKt.compareValues(((ScanResult) obj2).level, ((ScanResult) obj).level);
    }
}
