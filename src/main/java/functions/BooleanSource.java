package functions;

import io.reactivex.functions.BooleanSupplier;

/**
 * Answers yes or no when asked, for an Rx stream.
 */
public interface BooleanSource extends BooleanSupplier {
}
