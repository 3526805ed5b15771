/*
 * Data class holding six nullable, mutable strings that describe an update.
 */
package ipcamera.bean

data class UpdateBean(
        var MD5: String?,
        var version: String?,
        var time: String?,
        var url: String?,
        var level: String?,
        var description: String?
)
