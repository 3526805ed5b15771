package functions;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument, for classes that Kotlin code calls as (Any?) -> Any?.
 */
public interface OneArgFunction extends Function1<Object, Object> {
}
