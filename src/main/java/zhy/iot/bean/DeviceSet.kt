/*
 * Serializable holder of a device's alert-sound and offline-notice settings, each kept as an
 * integer.
 */
package zhy.iot.bean

import java.io.Serializable

data class DeviceSet(
    // 其他报警提示音播放
    var other_alert_play:Int = 2,

    // 是否在线离线通知
    var offline_notice:Int = 0,

    // 设备离线静默时间 0不设置
    var offline_notice_pause_time:Int = 0
):Serializable
