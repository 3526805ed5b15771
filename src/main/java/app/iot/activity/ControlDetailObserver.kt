/*
 * Feeds updates into ControlDetailActivity, with kind choosing how each value is read. Kind 0
 * expects a ProtocolBean command reply, and any other kind expects an OnOffBean online-state
 * event.
 */
package app.iot.activity

import androidx.lifecycle.Observer
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.bean.OnOffBean
import zhy.iot.bean.ProtocolBean

class ControlDetailObserver(
    val activity: ControlDetailActivity,
    val kind: Int
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val protocolEvent = value as ProtocolBean

                if (protocolEvent.protocol != null) {
                    protocolEvent.protocol!!.contains("E7")
                }

                // Only cmd_type "12" replies are examined, and the status sits at indices 4 and 5
                // of data. For example, data "AAAA01" toasts success and "AAAA03" toasts failure,
                // while a null data or any other code shows nothing.
                if (protocolEvent.cmd_type == "12") {
                    if (protocolEvent.data?.subSequence(4, 6) == "01") {
                        activity.showToast(activity.getString(R.string.control_send_success))
                    }

                    if (protocolEvent.data?.subSequence(4, 6) == "03") {
                        activity.showToast(activity.getString(R.string.control_send_fail))
                    }
                }
            }
            else -> {
                val event = value as OnOffBean

                // Expired events are dropped, the MAC must match case-sensitively, and only states
                // 0 and 1 set onlineState, to "0" and "1" respectively.
                if (!AppLinkUtils.isTimestampExpired(event.changeTime)) {
                    if (activity.mac.equals(event.mac, ignoreCase = false) && event.state == 0) {
                        activity.onlineState = "0"
                    }

                    if (activity.mac.equals(event.mac, ignoreCase = false) && event.state == 1) {
                        activity.onlineState = "1"
                    }
                }
            }
        }
    }
}
