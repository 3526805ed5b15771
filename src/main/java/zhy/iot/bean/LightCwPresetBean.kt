/*
 * Stores a read-only id and a name; brightness and color_temp default to null.
 */
package zhy.iot.bean

data class LightCwPresetBean(
    val id: String?,
    var name: String?,
    var brightness:String? = null,
    var color_temp:String? = null
)
