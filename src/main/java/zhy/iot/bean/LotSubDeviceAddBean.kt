/*
 * Serializable record with every field mutable, where only result cannot be null.
 */
package zhy.iot.bean

import java.io.Serializable
import java.util.ArrayList

data class LotSubDeviceAddBean(var macaddress: String?, var mac_subnum: String?, var devs: ArrayList<DeviceBean>?, var msg: String?, var result: Boolean) : Serializable
