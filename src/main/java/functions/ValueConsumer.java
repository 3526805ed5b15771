package functions;

import io.reactivex.functions.Consumer;

/**
 * Takes each value of an Rx stream.
 */
public interface ValueConsumer<T> extends Consumer<T> {
}
