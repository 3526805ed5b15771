/*
 * Read-only, Serializable record of name, type, uuid and family, each nullable.
 */
package zhy.iot.bean

import java.io.Serializable

data class AddScanBean(
    val name: String?,
    val type: String?,
    val uuid: String?,
    val family: String?
):Serializable{
}
