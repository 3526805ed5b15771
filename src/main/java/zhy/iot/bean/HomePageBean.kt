package zhy.iot.bean

import java.io.Serializable

/**
 * The v2 home page answer (getHomePage): the current family, its rooms (one page of devices each
 * on the home tab) and the count of unread messages.
 */
class HomePageBean : Serializable {
    var family_id: String? = null
    var family_name: String? = null
    var rooms: ArrayList<RoomBean>? = null
    var unread: Int = 0
}
