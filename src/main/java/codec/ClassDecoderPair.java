/*
 * Immutable pair of a Class and the Decoder associated with it.
 */
package codec;

import load.Decoder;

public final class ClassDecoderPair {
    public final Class type;
    public final Decoder decoder;

    public ClassDecoderPair(Class cls, Decoder decoder) {
        this.type = cls;
        this.decoder = decoder;
    }
}
