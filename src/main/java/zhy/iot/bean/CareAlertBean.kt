/*
 * String fields default to empty; isAlertState is the only var, starting at 0 and changeable after
 * construction.
 */
package zhy.iot.bean

data class CareAlertBean(
    val deviceid: String = "",
    val zj_type: String = "",
    val type: String = "",
    val macaddress: String = "",
    val subnum: String = "",
    val title: String = "",
    val im_group_id: String = "",
    var isAlertState: Int = 0,
)
