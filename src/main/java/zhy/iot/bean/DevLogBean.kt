/*
 * Holds one device log entry as nullable strings, plus three boolean flags that default to false
 * when a caller leaves them out.
 */
package zhy.iot.bean

data class DevLogBean(
    var addtime: String?,
    var ctrl_type: String?,
    var deviceid: String?,
    var id: String?,
    var msg: String?,
    var title: String?,
    var isTimeTitle: Boolean = false,
    var isTop: Boolean = false,
    var isBottom: Boolean = false,
    var pic: String?,
)
