/*
 * Immutable data holder for a build's version, file, download and force-update fields, with
 * equality and copy generated by the data class.
 */
package zhy.iot.bean

data class PgUpdateBean(
        val appKey: String?,
        val buildBuildVersion: String?,
        val buildFileKey: String?,
        val buildFileSize: String?,
        val buildHaveNewVersion: Boolean?,
        val buildIcon: String?,
        val buildKey: String?,
        val buildName: String?,
        val buildShortcutUrl: String?,
        val buildUpdateDescription: String?,
        val buildVersion: String,
        val buildVersionNo: Int,
        val downloadURL: String?,
        val forceUpdateVersion: String?,
        val forceUpdateVersionNo: String?,
        val needForceUpdate: Boolean?
)
