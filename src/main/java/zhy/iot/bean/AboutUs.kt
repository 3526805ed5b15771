/*
 * Holds a content string together with its string id; both are mutable.
 */
package zhy.iot.bean

data class AboutUs(
    var content: String,
    var id: String
)
