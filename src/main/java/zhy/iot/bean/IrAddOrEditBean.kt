/*
 * Carries four nullable strings; none has a default, so each must be supplied.
 */
package zhy.iot.bean

data class IrAddOrEditBean(
    var remote_id: String?,
    var hwcmd: String?,
    var cmd: String?,
    var ircode: String?
)
