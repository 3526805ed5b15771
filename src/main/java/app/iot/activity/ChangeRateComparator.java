/*
 * Sorts ChangeRateBean items so those with change state 2 come before all others. Comparing
 * second's flag against first's puts true ahead of false, and two items with the same flag compare
 * equal.
 */
package app.iot.activity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import zhy.iot.bean.ChangeRateBean;

public final class ChangeRateComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((ChangeRateBean) second).getChangeState() == 2, ((ChangeRateBean) first).getChangeState() == 2);
    }
}
