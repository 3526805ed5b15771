/*
 * Holds a single text value that is empty when not supplied.
 */
package zhy.iot.bean

data class Voice2TextBean(

	val text: String = ""
)
