/*
 * Holds one record's data, addtime and type as strings, each defaulting to empty.
 */
package zhy.iot.bean

data class BloodPressureBean(
    val data: String = "",
    val addtime: String = "",
    val type: String = "",
)
