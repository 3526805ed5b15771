package ipcamera.activity;

import ipcamera.bean.WifiScanBean;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class WifiScanBeanDbmComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        // The arguments are swapped, giving the reverse of compareValues on getDbm0 values.
        return ComparisonsKt.compareValues(((WifiScanBean) obj2).getDbm0(), ((WifiScanBean) obj).getDbm0());
    }
}
