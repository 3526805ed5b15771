package zhy.iot.bean

import java.io.Serializable

/**
 * One member of a multi-device link (a camera with the lock or doorbell it drives): the device,
 * its role in the link ("run" for the one that acts) and the delay before it acts, in seconds.
 */
class MultiBean : Serializable {
    var id: String? = null
    var type: String? = null
    var zj_type: String? = null
    var macaddress: String? = null
    var subnum: String? = null
    var fenlunum: String? = null
    var multidev_role: String? = null
    var delay: String? = null
}
