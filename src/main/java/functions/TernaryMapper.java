package functions;

import io.reactivex.functions.Function3;

/**
 * Maps three values of Rx streams to one.
 */
public interface TernaryMapper extends Function3<Object, Object, Object, Object> {
}
