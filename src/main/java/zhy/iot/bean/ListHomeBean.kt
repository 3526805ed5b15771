/*
 * Collects nullable device, group and banner lists plus unread text, all null by default.
 */
package zhy.iot.bean

import java.util.ArrayList

data class ListHomeBean(
    var device: ArrayList<DeviceBean>? = null,
    var grouplist: ArrayList<GroupBean>? = null,
    var banner: ArrayList<BannerBean>? = null,
    var unread: String? = null
)
