/*
 * Version record with title and log text; all three fields are non-null.
 */
package zhy.iot.bean

data class VersionBean(
    var version: String,
    var title: String,
    var log: String
)
