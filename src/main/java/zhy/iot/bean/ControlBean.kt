/*
 * Mutable data holder for one control entry; name alone is typed Any? rather than String?.
 */
package zhy.iot.bean

data class ControlBean(
    var all: String?,
    var allcmd: String?,
    var row: String?,
    var id: String?,
    var name: Any?,
    var num: String?,
    var title: String?,
    var value: String?
)
