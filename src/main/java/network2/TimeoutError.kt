/*
 * A NoInstantiateBaseA holding one message; data-class equality and copy go by that message.
 */
package network2

data class TimeoutError(val message: String) : NoInstantiateBaseA()
