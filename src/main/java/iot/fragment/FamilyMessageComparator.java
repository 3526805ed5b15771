/*
 * Comparator that puts FamilyBean items with has_message above zero ahead of the rest.
 */
package iot.fragment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import zhy.iot.bean.FamilyBean;

public final class FamilyMessageComparator implements Comparator {

    public FamilyMessageComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // The swapped arguments reverse Boolean order: has_message 2 against 0 yields a negative
        // result, so the first item sorts earlier.
        return ComparisonsKt.compareValues(((FamilyBean) o2).getHas_message() > 0, ((FamilyBean) o1).getHas_message() > 0);
    }
}
