package io.ktor.util.collections

class ArgumentIgnoringFunction(
    val kind: Int,
    val action: () -> Any?
) : (Any?) -> Any? {
    /**
     * Both branches call action.invoke(), so the argument value is ignored.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> action.invoke()
        else -> action.invoke()
    }
}
