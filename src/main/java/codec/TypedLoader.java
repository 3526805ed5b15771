/*
 * Immutable pair of a class and the Loader that LoaderList returns for it.
 */
package codec;

import load.Loader;

public final class TypedLoader {
    public final Class type;
    public final Loader loader;

    public TypedLoader(Class<?> cls, Loader loader) {
        this.type = cls;
        this.loader = loader;
    }
}
