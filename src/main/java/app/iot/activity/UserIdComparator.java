/*
 * Orders UserCache objects by id parsed as a base-10 integer, so "9" sorts before "10".
 */
package app.iot.activity;

public final class UserIdComparator implements java.util.Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        String id = ((zhy.iot.bean.UserCache) obj).getId();
        Integer firstId = id != null ? Integer.valueOf(Integer.parseInt(id)) : null;
        String id2 = ((zhy.iot.bean.UserCache) obj2).getId();
        // compareValues puts a null id before any number, and a non-numeric id makes parseInt
        // throw NumberFormatException.
        return kotlin.comparisons.ComparisonsKt.compareValues(firstId, id2 != null ? Integer.valueOf(Integer.parseInt(id2)) : null);
    }
}
