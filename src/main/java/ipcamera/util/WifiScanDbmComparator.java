/*
 * Sorts scan beans by getDbm0 in descending order, since the second argument is compared to the
 * first. Values 5 and 2 come out as 5, then 2.
 */
package ipcamera.util;

import ipcamera.bean.WifiScanBean;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class WifiScanDbmComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((WifiScanBean) obj2).getDbm0(), ((WifiScanBean) obj).getDbm0());
    }
}
