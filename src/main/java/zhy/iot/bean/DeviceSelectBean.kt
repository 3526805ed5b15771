/*
 * Pairs a device bean with a selection state string that defaults to "00".
 */
package zhy.iot.bean

data class DeviceSelectBean(var deviceBean: DeviceBean?, var selectState:String = "00")
