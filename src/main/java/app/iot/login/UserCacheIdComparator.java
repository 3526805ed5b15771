/*
 * Orders UserCache entries by their id parsed as an integer, so "9" sorts before "10".
 */
package app.iot.login;

import java.util.Comparator;

import zhy.iot.bean.UserCache;

public final class UserCacheIdComparator implements Comparator<UserCache> {

    @Override
    public int compare(UserCache o1, UserCache o2) {

        String id1 = o1.getId();
        Integer userIdInt1 = id1 != null ? Integer.valueOf(Integer.parseInt(id1)) : null;

        String id2 = o2.getId();
        Integer userIdInt2 = id2 != null ? Integer.valueOf(Integer.parseInt(id2)) : null;

        // compareValues puts a null id first, and a non-numeric id has already thrown
        // NumberFormatException during parsing.
        return kotlin.comparisons.ComparisonsKt.compareValues(userIdInt1, userIdInt2);
    }
}
