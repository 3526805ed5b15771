package handlers;

import io.reactivex.functions.Function;

/**
 * Maps each event of an Rx stream to its result.
 */
public interface EventHandler extends Function<Object, Object> {
}
