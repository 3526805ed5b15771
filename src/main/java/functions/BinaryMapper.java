package functions;

import io.reactivex.functions.BiFunction;

/**
 * Maps a pair of values of Rx streams to one.
 */
public interface BinaryMapper extends BiFunction<Object, Object, Object> {
}
