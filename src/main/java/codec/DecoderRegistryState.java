/*
 * Holds a per-instance ArrayMap cache and an AtomicReference, both starting empty, plus one static
 * h0_2 shared by all instances.
 */
package codec;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.h0_2;
import com.bumptech.glide.load.engine.m;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import transcode.DefaultTranscoder;

public class DecoderRegistryState {
    /**
     * Every type slot is Object.class, and the one m inside has no decoders and a
     * DefaultTranscoder.
     */
    public static final h0_2 emptyEntry = new h0_2(
            Object.class, Object.class, Object.class,
            Collections.singletonList(
                    new m(Object.class, Object.class, Object.class,
                            Collections.EMPTY_LIST,
                            new DefaultTranscoder(),
                            null)),
            null);

    public final ArrayMap cache = new ArrayMap();
    public final AtomicReference lastSeen = new AtomicReference();
}
