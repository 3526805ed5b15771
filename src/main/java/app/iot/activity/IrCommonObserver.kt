/*
 * Observes LiveData-style values for an IR device screen, casting each value according to the
 * action fixed at construction. Action 0 treats the value as the new title. Action 1 reads a
 * device report and toasts send success or failure. Any other action applies an on/off change to
 * the activity's status when the MAC address matches.
 */
package app.iot.activity

import androidx.lifecycle.Observer
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.bean.OnOffBean
import zhy.iot.bean.ProtocolBean
import zhy.iot.isTimestampExpired

/**
 * IrCommonActivity 的数据观察者
 * action 对应不同的观察数据
 */
class IrCommonObserver(
    private val activity: IrCommonActivity<*>,
    private val action: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (action) {
            0 -> { // 标题
                // Each branch casts without checking, so giving an observer a value of the wrong
                // type throws ClassCastException.
                val d = t as String
                activity.irBean?.title = d
                TitleBarUtils.setTitle(activity, d, null)
            }

            1 -> { // 设备上报
                val deviceInfo = t as ProtocolBean
                if (deviceInfo.protocol != null) {
                    deviceInfo.protocol!!.contains("E7", false)
                }

                if (deviceInfo.cmd_type == "12") {
                    // Characters 4 and 5 of data decide the toast: "01" means success, "03" means
                    // failure, and any other value shows nothing. Data shorter than six characters
                    // makes subSequence throw.
                    if (deviceInfo.data?.subSequence(4, 6) == "01") {
                        activity.showToast(activity.getString(R.string.control_send_success))
                    }
                    if (deviceInfo.data?.subSequence(4, 6) == "03") {
                        activity.showToast(activity.getString(R.string.control_send_fail))
                    }
                }
            }

            else -> { // 开关状态
                val onOff = t as OnOffBean
                // Stale changes are ignored. The MAC comparison is case-sensitive. A state other
                // than 0 or 1 leaves status unchanged.
                if (!onOff.changeTime.isTimestampExpired()) {
                    if (activity.device?.macaddress.equals(onOff.mac, false) && onOff.state == 0) {
                        activity.status = "0"
                    }
                    if (activity.device?.macaddress.equals(onOff.mac, false) && onOff.state == 1) {
                        activity.status = "1"
                    }
                }
            }
        }
    }
}
