/*
 * Carries a named sub-device's identifiers and type; isLowPower and isOpen default to false when
 * omitted, and Serializable permits Java serialization.
 */
package zhy.iot.bean

import java.io.Serializable

data class SubDeviceNameAddBean (
    var mac: String?,
    var deviceid: String?,
    var type: String?,
    var name: String?,
    var subnum:String?,
    var fenlu_sum:String?,
    var zj_type:String?,
    var subid:String?,
    var version:String?,
    var isLowPower: Boolean=false,
    var isOpen: Boolean = false,
) : Serializable
