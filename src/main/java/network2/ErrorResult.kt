package network2

/**
 * Wraps one error; equality follows the wrapped error's own equals method.
 */
data class ErrorResult(val error: NoInstantiateBaseA) : NoInstantiateBaseB() {
    // The string form uses the short name "Error".
    override fun toString(): String = "Error(error=$error)"
}
