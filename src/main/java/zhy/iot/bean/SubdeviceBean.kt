package zhy.iot.bean

import java.io.Serializable

/**
 * A change reported for a sub-device on its "UpdateDevice" channel, naming the MAC address of the
 * host (power) device it hangs on.
 */
class SubdeviceBean : Serializable {
    var powerMac: String? = null
}
