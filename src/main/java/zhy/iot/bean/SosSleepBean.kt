/*
 * Immutable sleep reading; every field has a default, allowing no-argument construction.
 */
package zhy.iot.bean

data class SosSleepBean(
    val type: String = "",
    val Odata: String = "",
    val index: String = "",
    val status: Int = 0,
    val heart_rate: Int = 0,
    val breathe_rate: Int = 0,
)
