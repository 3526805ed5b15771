/*
 * Per-instance pair of an ArrayMap and an AtomicReference, both final and created empty.
 */
package codec;

import androidx.collection.ArrayMap;

import java.util.concurrent.atomic.AtomicReference;

public class CacheState {

    public final ArrayMap map = new ArrayMap();
    public final AtomicReference ref = new AtomicReference();
}
