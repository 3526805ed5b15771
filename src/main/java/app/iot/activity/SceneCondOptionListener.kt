/*
 * Handles a pick from the lock-condition options picker for one device in the network scene
 * condition screen. It maps the chosen title to its value and, for lock type "2", refuses a value
 * that a selected entry for the same device already holds. Otherwise it writes a fixed-code
 * condition onto the device, marks it as chosen and hands it to the activity with the caller's
 * dialog and refresh flags.
 */
package app.iot.activity

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.NetCond

class SceneCondOptionListener(
    private val adapter: BaseQuickAdapter<*, *>,
    private val lockType: String?,
    private val titles: List<String>,
    private val valueMap: Map<String, String>,
    private val activity: NetSceneCondActivity,
    private val device: DeviceBean,
    private val showDialog: Boolean,
    private val refreshFlag: Boolean,
) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        // count selected devices that already hold this condition
        val count = activity.selectedDevices.count {
            // A title missing from valueMap gives null, so the count then matches only entries
            // whose stored value is also null.
            it.id == device.id && it.net_scene_cond?.code == "02" && it.net_scene_cond?.value == valueMap[titles[options1]]
        }

        // Other lock types skip the duplicate check, so the same value can be added again for
        // them.
        if (lockType == "2" && count > 0) {
            activity.showToast(
                activity.getString(
                    R.string.scene_lock_had_choose_x,
                    titles[options1]
                )
            )
            return
        }
        val deviceId = device.id
        val deviceTitle = device.title
        val type = device.type
        val netCond = NetCond(
            code = "02",
            oper_type = "02",
            deviceid = deviceId,
            dev_type = type,
            cond_type = "12",
            value = "${valueMap[titles[options1]]}",
            dev_title = deviceTitle,
            code_title = titles[options1],
        )
        // The condition is written onto the passed device object itself before it is handed to the
        // activity.
        device.isSceneSelect = true
        device.net_scene_cond = netCond
        activity.addSelectedDevice(device, adapter, showDialog, refreshFlag)
    }
}
