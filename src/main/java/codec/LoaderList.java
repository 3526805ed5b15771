/*
 * Scans loaders in list order and returns the loader of the first TypedLoader whose type is cls or
 * a supertype of it, else null; earlier entries win.
 */
package codec;

import java.util.ArrayList;

import load.Loader;

public class LoaderList {
    public LoaderList() {
    }

    public final synchronized Loader findLoader(Class<?> cls) {
        Object entry;
        for (int i = 0; i < this.loaders.size(); i++) {
            entry = this.loaders.get(i);
            if (((TypedLoader) entry).type.isAssignableFrom(cls)) {
                return ((TypedLoader) entry).loader;
            }
        }

        return null;
    }

    public final ArrayList loaders = new ArrayList();
}
