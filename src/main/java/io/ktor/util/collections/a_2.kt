package io.ktor.util.collections

import functions.NoArgFunction
import functions.OneArgFunction

class a_2(
    val a: Int,
    val b: NoArgFunction
) : OneArgFunction {
    /**
     * Both branches call b.invoke(), so the argument value is ignored.
     */
    override fun invoke(value: Any?): Any? = when (a) {
        0 -> b.invoke()
        else -> b.invoke()
    }
}
