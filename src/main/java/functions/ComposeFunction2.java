package functions;

import kotlin.jvm.functions.Function2;

/**
 * A composable lambda's body: invoked with the Composer and the changed flags.
 */
public interface ComposeFunction2 extends Function2<Object, Object, Object> {
}
