/*
 * Adds mutable, nullable pic, position and url to DeviceBean, built through its no-argument
 * constructor; generated equals compares only these three.
 */
package zhy.iot.bean

data class BannerBean(
    var pic: String?,
    var position: String?,
    var url: String?,
) : DeviceBean()
