package functions;

import kotlin.jvm.functions.Function0;

/**
 * A function of no argument, for Java classes that Kotlin code calls as () -> Any?.
 */
public interface NoArgFunction extends Function0<Object> {
}
