/*
 * Observes three kinds of events for IrControlTVActivity, chosen by action: protocol replies for
 * 0, on/off changes for 1 and name changes for any other value. Each posted value must have the
 * type its branch casts to, or the cast throws.
 */
package app.iot.activity

import androidx.lifecycle.Observer
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.bean.OnOffBean
import zhy.iot.bean.ProtocolBean

class IrControlTVObserver(private val activity: IrControlTVActivity, private val action: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (action) {
            0 -> {
                val protocolBean = data as ProtocolBean
                if (protocolBean.protocol != null) {
                    protocolBean.protocol!!.contains("E7")
                }
                if (protocolBean.cmd_type == "12") {
                    // For command type "12", the characters at index 4 and 5 of data hold the
                    // result: "01" shows the send-success toast and "03" the send-failure toast.
                    // Non-null data shorter than six characters makes substring throw.
                    if (protocolBean.data?.substring(4, 6) == "01") {
                        activity.showToast(activity.getString(R.string.control_send_success))
                    }
                    if (protocolBean.data?.substring(4, 6) == "03") {
                        activity.showToast(activity.getString(R.string.control_send_fail))
                    }
                }
            }
            1 -> {
                val onOffBean = data as OnOffBean
                // Only events whose changeTime is not expired, and whose mac matches irBean's
                // address exactly (ignoreCase false), pass these checks.
                if (!AppLinkUtils.isTimestampExpired(onOffBean.changeTime)) {
                    if (activity.irBean?.macaddress.equals(onOffBean.mac, false)) {
                        onOffBean.state
                    }
                    if (activity.irBean?.macaddress.equals(onOffBean.mac, false)) {
                        onOffBean.state
                    }
                }
            }
            else -> {
                // The new name is stored on irBean and shown in the title bar. A null name throws
                // at the !! below.
                val deviceName = data as String?
                activity.irBean?.title = deviceName
                TitleBarUtils.setTitle(activity, deviceName!!, null)
            }
        }
    }
}
