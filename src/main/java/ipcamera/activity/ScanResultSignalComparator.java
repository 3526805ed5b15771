package ipcamera.activity;

import android.net.wifi.ScanResult;

import java.util.Comparator;

import ordering.BoolOrder;

public final class ScanResultSignalComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        // The arguments are swapped, giving the reverse of BoolOrder.compare on signal level.
        return BoolOrder.compare(((ScanResult) obj2).level, ((ScanResult) obj).level);
    }
}
