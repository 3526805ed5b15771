/*
 * Orders UserCache entries by their id read as an integer, so "9" comes before "10" although
 * string order would put it after.
 */
package app.iot.activity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import zhy.iot.bean.UserCache;

public final class UserCacheIdComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        String id = ((UserCache) obj).getId();
        // A null id stays null, and compareValues puts nulls before any number. An id that is not
        // a decimal integer makes Integer.parseInt throw NumberFormatException out of compare.
        Integer first = id != null ? Integer.valueOf(Integer.parseInt(id)) : null;
        String id2 = ((UserCache) obj2).getId();
        return ComparisonsKt.compareValues(first, id2 != null ? Integer.valueOf(Integer.parseInt(id2)) : null);
    }
}
