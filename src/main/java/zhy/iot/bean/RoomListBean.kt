/*
 * Wraps a nullable list of rooms with an integer unassigned count.
 */
package zhy.iot.bean

data class RoomListBean(
    val list: ArrayList<RoomBean>?,
    val unassigned: Int = 0
)
