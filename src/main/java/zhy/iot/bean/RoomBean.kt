/*
 * Describes one room, with its counts and flags held as nullable strings that default to empty.
 */
package zhy.iot.bean

import java.io.Serializable

data class RoomBean(
    val background: String? = "",
    val id: String? = "",
    val listorder: String? = "",
    var title: String? = "",
    val allonoff: String? = "",
    var isSelect: Boolean = false,
    var ishome: String? = null,
    val on_count: String? = "",
    val off_count: String? = "",
    val dev_count: Int = 0
) : Serializable
