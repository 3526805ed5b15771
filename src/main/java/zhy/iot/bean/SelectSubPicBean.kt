/*
 * Mutable pair of Int values, type and pic, that Java serialization can write out.
 */
package zhy.iot.bean

import java.io.Serializable

data class SelectSubPicBean(var type: Int, var pic: Int) : Serializable
