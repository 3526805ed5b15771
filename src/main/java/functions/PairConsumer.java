package functions;

import io.reactivex.functions.BiConsumer;

/**
 * Takes pairs of values of Rx streams.
 */
public interface PairConsumer extends BiConsumer<Object, Object> {
}
