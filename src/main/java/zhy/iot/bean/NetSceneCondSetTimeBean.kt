package zhy.iot.bean

/**
 * @description 网联图景定时触发的类型和时间值
 */
data class NetSceneCondSetTimeBean(
    var timer_time: String?,
    var timer_type: Int?,
    var timer_value: String?
)
