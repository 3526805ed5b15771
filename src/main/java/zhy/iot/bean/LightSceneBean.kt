/*
 * Holds a name, an Int drawableRes defaulting to 0, an unselected flag and an optional id.
 */
package zhy.iot.bean

data class LightSceneBean(
    var name: String?,
    var drawableRes: Int = 0,
    var select: Boolean = false,
    val id: String? = null
)
