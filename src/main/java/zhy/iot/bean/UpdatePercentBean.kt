package zhy.iot.bean

import java.io.Serializable

/**
 * 升级百分点
 */
data class UpdatePercentBean(
    var msg: String?,
    var message: String?,
    var result: Boolean,
    var percent: String?,
    var subnum: String?
) : Serializable
