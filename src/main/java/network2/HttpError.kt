/*
 * Immutable data class pairing an HTTP status code with its message.
 */
package network2

data class HttpError(@JvmField val code: Int, @JvmField val message: String) : NoInstantiateBaseA()
