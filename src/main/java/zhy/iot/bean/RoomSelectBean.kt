/*
 * Pairs a room name with a mutable selection flag, defaulting to unselected.
 */
package zhy.iot.bean

data class RoomSelectBean(
    var roomName: String = "",
    var isSelect: Boolean = false
)
