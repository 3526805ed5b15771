/*
 * Holds one device timer record in which every field is nullable and all but timer_type are
 * strings; being Serializable lets a whole record be put into an Intent extra or Bundle.
 */
package zhy.iot.bean

import java.io.Serializable

data class DeviceTimeBean(
    var cmd: String?,
    var deviceid: String?,
    var devicestatus: String?,
    /**
     * 结束日期
     */
    var endtime: String?,
    var id: String?,
    /**
     * 循环日期
     */
    var `repeat`: String?,
    /**
     * 开始日期
     */
    var starttime: String?,
    var timerkg: String?,
    var userid: String?,
    var defend: String?,
    /**
     * 定时时间
     */
    var timer_time: String?,
    /**
     * 定时类型
     */
    var timer_type: Int?,
    var timer_value: String?
) : Serializable
