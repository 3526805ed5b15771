/*
 * Extends DeviceBean with group on/off counts, a background and a selection flag.
 */
package zhy.iot.bean

class GroupBean : DeviceBean() {
    var allonoff: String? = null
    var on_count: String? = null //开启数量
    var off_count: String? = null //关闭数量

    var background: String?=null
    var isSelect:Boolean=false
}
