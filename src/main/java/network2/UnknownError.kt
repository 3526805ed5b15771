/*
 * Carries a message as a NoInstantiateBaseA; two instances are equal exactly when their messages
 * match.
 */
package network2

data class UnknownError(val message: String) : NoInstantiateBaseA()
