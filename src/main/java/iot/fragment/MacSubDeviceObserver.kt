/*
 * Reacts to data observed for MacSubDeviceFragment. mAction 0 applies a renamed DeviceBean to the
 * list. Any other mAction asks the host activity to report devices again after a successful add.
 */
package iot.fragment

import androidx.lifecycle.Observer
import app.iot.activity.DeviceLocalMacActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LotSubDeviceAddBean

class MacSubDeviceObserver(
    val fragment: MacSubDeviceFragment,
    val mAction: Int
) : Observer<Any> {

    override fun onChanged(o: Any) {
        when (mAction) {
            0 -> {
                val bean = o as DeviceBean?
                for(item in fragment.items) {
                    //更改树形子设备的名称
                    if (item.deviceBean?.id == bean!!.id) {
                        // Every item whose device id matches gets the new title, not only the
                        // first.
                        item.deviceBean?.title = bean.title
                    }
                }
                fragment.adapter.notifyDataSetChanged()
            }

            else -> {
                val bean = o as LotSubDeviceAddBean?
                if (bean!!.result) {
                    // A failed add result leaves the list as it is.
                    if (fragment.listener != null) {
                        (fragment.listener as DeviceLocalMacActivity).reportDevice()
                    }
                }
            }
        }
    }
}
