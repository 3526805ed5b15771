package zhy.iot.bean

import java.io.Serializable

/**
 * @description 网联图景时间范围
 */
data class NetSceneTimeRange(
    var startTime: String? = null,
    var endTime: String? = null,
    var week: String? = null
) : Serializable
