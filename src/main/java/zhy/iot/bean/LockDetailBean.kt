/*
 * Holds one device's details as nullable, mutable String fields, including counts such as subnum
 * and fenlu_sum, and implements Serializable so Java serialization can write the whole record.
 */
package zhy.iot.bean

import java.io.Serializable

data class LockDetailBean(
    //    设备id
    var id: String?,
    //    设备名称
    var title: String?,
    //    mac地址
    var macaddress: String?,
    var deviceid: String?,
    //    设备类型
    var type: String?,
    //    子设备数量
    var subnum: String?,
    //    分路数量
    var fenlu_sum: String?,
    //    主机类型
    var zj_type: String?,
    var sjm: String?,
    var jmm: String?,
    //    是否有摄像头
    var camera: String?,
    var cmd_type: String?,
    //    设备图片
    var pic: String?,
) : Serializable
