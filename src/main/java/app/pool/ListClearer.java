/*
 * Resetter that empties a list when it is released back to a pool.
 */
package app.pool;

import java.util.List;

public class ListClearer implements Resetter<List<Object>> {
    @Override
    public final void reset(final List<Object> object) {
        object.clear();
    }
}
