package functions;

import io.reactivex.functions.Action;

/**
 * An action of no argument, run by an Rx stream.
 */
public interface Command extends Action {
}
