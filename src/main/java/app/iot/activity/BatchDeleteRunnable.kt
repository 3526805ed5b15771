/*
 * Sends a command to each chosen sub-device in a timed sequence, then hands a refresh to the UI
 * thread. With kind 0 it walks the activity's selectedDevices and, for each selected bean whose
 * fenlunum is "01", passes its mac address, zj_type, subnum and id to SocketManager.sendMode. It
 * pauses 800 ms after every send, then posts a new instance with kind 1 through runOnUiThread. Any
 * other kind reloads the sub-devices and posts a home page update.
 */
package app.iot.activity

import zhy.iot.SocketManager
import zhy.iot.bean.DeviceUnSelectBean
import iot.fragment.HomeNewFragment

class BatchDeleteRunnable(val activity: BatchDeleteSubDeviceActivity, val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                for (item in this.activity.selectedDevices) {
                    val o = item as DeviceUnSelectBean
                    if (o.isSelect) {
                        val deviceBean = o.deviceBean
                        // A null deviceBean gives null here, which never equals "01", so that
                        // entry is skipped.
                        if (deviceBean?.fenlunum == "01") {
                            val macaddress = o.deviceBean?.macaddress
                            val zjType = o.deviceBean?.zj_type
                            val subnum = o.deviceBean?.subnum
                            val id = o.deviceBean?.id
                            SocketManager.sendMode(macaddress, zjType, subnum, id)
                            // The pause blocks whichever thread runs this; three matching devices
                            // take at least 2.4 s in total.
                            Thread.sleep(800L)
                        }
                    }
                }
                this.activity.runOnUiThread(BatchDeleteRunnable(this.activity, 1))
            }
            else -> {
                this.activity.loadSubDevices()
                HomeNewFragment.postHomePageUpdate()
            }
        }

    }
}
