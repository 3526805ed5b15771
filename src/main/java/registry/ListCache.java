/*
 * Uninstantiable holder of one static CopyOnWriteArrayList shared by all callers; iterators see a
 * snapshot of the list.
 */
package registry;

import java.util.concurrent.CopyOnWriteArrayList;

public class ListCache {
    private ListCache() {
    }

    public static final CopyOnWriteArrayList entries = new CopyOnWriteArrayList();
}
