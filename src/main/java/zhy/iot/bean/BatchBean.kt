package zhy.iot.bean

import java.util.ArrayList

/**
 * 子设备批量添加
 */
data class BatchBean(
    val devs: ArrayList<LotSubDevice>?,
    val macaddress: String?,
    val parentid: String?,
    val zj_type: String?,
) {
}
