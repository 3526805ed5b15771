package androidx.compose.foundation.contextmenu

import com.net.JsonResultBeanNew
import network2.NetClient
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceListBean

/**
 * One-argument callbacks of the device cache, chosen by [kind]. Kind 25 turns the device list of
 * the gateway [target] (its MAC address) into the pair of that MAC and its devices; a result that
 * fails the check, or has no list, gives an empty list.
 */
class GatewayDevicesMapper(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val result = value as JsonResultBeanNew<*>
        val devices = ArrayList<DeviceBean>()
        if (NetClient.checkResult(result)) {
            (result.data as DeviceListBean?)?.list?.let { devices.addAll(it) }
        }
        return Pair(target as String, devices)
    }
}
