/*
 * Keeps TypedEncoder lists in named buckets and answers which resource types can be produced from
 * a given class. Keys remember first-use order, so findMatching scans buckets in that order; both
 * methods lock on the registry.
 */
package codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EntryRegistry {
    public EntryRegistry() {
    }

    /**
     * Returns the live list for key, creating it and recording the key only on first use.
     */
    public final synchronized List bucketFor(String key) {
        if (!this.keys.contains(key)) {
            this.keys.add(key);
        }
        List list = (List) this.buckets.get(key);
        if (list == null) {
            list = new ArrayList();
            this.buckets.put(key, list);
        }
        return list;
    }

    public final ArrayList keys = new ArrayList();
    public final HashMap buckets = new HashMap();

    public final synchronized ArrayList findMatching(Class<?> cls, Class<?> cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();

        for (Object key : this.keys) {
            List list = (List) this.buckets.get((String) key);
            if (list == null) continue;
            for (Object entryObj : list) {
                TypedEncoder encoder = (TypedEncoder) entryObj;
                // For cls Integer and cls2 Object, an entry with source Number and resource String
                // matches.
                boolean matches = encoder.sourceType.isAssignableFrom(cls) && cls2.isAssignableFrom(encoder.resourceType);
                if (matches) {
                    // Duplicates are dropped, so each resource type appears once, at its first
                    // match.
                    if (!arrayList.contains(encoder.resourceType)) {
                        arrayList.add(encoder.resourceType);
                    }
                }
            }
        }

        return arrayList;
    }
}
