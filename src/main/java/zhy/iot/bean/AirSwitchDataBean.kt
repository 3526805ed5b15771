package zhy.iot.bean

import java.io.Serializable

/**
 * 空开实时数据模型
 */
data class AirSwitchDataBean(
    val voltage: String,
    var current: String,
    var power: String,
    var power_consumption: String,
    var leakage_current: String,
    val addtime: String
) : Serializable
