/*
 * Immutable sleep record keeping all ten fields as strings that default to empty, unlike
 * SosSleepBean's integer rates.
 */
package zhy.iot.bean

data class SosSleepMinBean(
    val type: String = "",
    val index: String = "",
    val status: String = "",
    val heart_rate: String = "",
    val breathe_rate: String = "",
    val body_move_cnt: String = "",
    val snore_cnt: String = "",
    val respiratory_disturbance: String = "",
    val PTHD: String = "",
    val temperature: String = "",
)
