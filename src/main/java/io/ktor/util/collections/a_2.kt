package io.ktor.util.collections


class a_2(
    val a: Int,
    val b: () -> Any?
) : (Any?) -> Any? {
    /**
     * Both branches call b.invoke(), so the argument value is ignored.
     */
    override fun invoke(value: Any?): Any? = when (a) {
        0 -> b.invoke()
        else -> b.invoke()
    }
}
