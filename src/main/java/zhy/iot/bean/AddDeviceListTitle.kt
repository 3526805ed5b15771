/*
 * Title entry with a selection flag, which defaults to unselected with an empty title.
 */
package zhy.iot.bean

data class AddDeviceListTitle(
    var isSelect: Boolean=false,
    var title: String? = ""
)
