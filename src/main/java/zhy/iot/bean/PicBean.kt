/*
 * Serializable, mutable pair of url and position, defaulting to null and 0.
 */
package zhy.iot.bean

import java.io.Serializable

data class PicBean(var url: String? = null, var position: Int = 0) : Serializable
