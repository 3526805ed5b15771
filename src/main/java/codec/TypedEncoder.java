/*
 * Immutable triple of a source class, a resource class and an Encoder; EntryRegistry matches
 * entries on the two classes.
 */
package codec;

import load.Encoder;

public final class TypedEncoder {
    public final Class sourceType;
    public final Class resourceType;
    public final Encoder encoder;

    public TypedEncoder(Class<?> sourceType, Class<?> target, Encoder encoder) {
        this.sourceType = sourceType;
        this.resourceType = target;
        this.encoder = encoder;
    }

}
