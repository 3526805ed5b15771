/*
 * Stores a read-only id and a name; brightness and color default to null.
 */
package zhy.iot.bean

data class LightRgbPresetBean(
    val id: String?,
    var name: String?,
    var brightness:String? = null,
    var color:String? = null
)
