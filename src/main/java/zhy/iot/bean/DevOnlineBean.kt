/*
 * Carries a device's online state as a nullable string, which is not parsed here.
 */
package zhy.iot.bean

data class DevOnlineBean (
    var online: String?
)
