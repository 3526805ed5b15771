package functions;

import io.reactivex.functions.Function;

/**
 * Maps one value of an Rx stream to another.
 */
public interface ValueMapper<T, R> extends Function<T, R> {
}
