package functions;

import io.reactivex.functions.Predicate;

/**
 * Tests the values of an Rx stream.
 */
public interface Condition extends Predicate<Object> {
}
