/*
 * Holds a camera's status fields as one mutable record; every field is nullable and defaults to
 * null, so an empty instance is valid.
 */
package app.camera.device

data class CameraStatusParams(
    var did: String? = null,
    var sysver: String? = null,
    var devname: String? = null,
    var devid: String? = null,
    var appver: String? = null,
    var oemid: String? = null,
    var alarmstatus: Int? = null,
    var sdcardstatus: Int? = null,
    var sdcardtotalsize: Int? = null,
    var sdcardremainsize: Int? = null
)
