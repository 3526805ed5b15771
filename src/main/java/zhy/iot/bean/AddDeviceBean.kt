/*
 * Device record of deviceid, MAC address, title and type, all nullable; Serializable so it can be
 * passed by Java serialization.
 */
package zhy.iot.bean

import java.io.Serializable

data class AddDeviceBean(
    var deviceid: String?,
    var macaddress: String?,
    var title: String?,
    var type: String?
) : Serializable
