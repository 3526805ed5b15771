/*
 * Wraps a message string as a NoInstantiateBaseA; equality compares only the message.
 */
package network2

data class SerializationError(val message: String) : NoInstantiateBaseA()
