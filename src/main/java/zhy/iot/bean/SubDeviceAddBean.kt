/*
 * Holds a sub-device's identifiers, type, message and a result flag; being Serializable, instances
 * can go through Java serialization.
 */
package zhy.iot.bean

import java.io.Serializable

data class SubDeviceAddBean (
    var mac: String?,
    var deviceid: String?,
    var type: String?,
    var msg: String?,
    var result:Boolean,
    var subnum:String?,
    var fenlu_sum:String?,
    var zj_type:String?,
    var subid:String?,
    var version:String?
) : Serializable
