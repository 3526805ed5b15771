/*
 * Validates a delay chosen in a two-column hour/minute picker and stores it as a run_type "21"
 * step. It rejects 00:00 and adds the new delay to the other steps' delays in selectedDevices. If
 * the total exceeds 15 * 60 it is rejected; otherwise the delay updates the given bean or is
 * appended as a new one.
 */
package app.iot.activity

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.NetRun

class DelayPickerListener(
    private val hours: List<String>,
    private val minutes: List<String>,
    private val activity: NetSceneRunActivity,
    private val deviceBean: DeviceBean?,
    private val adapter: BaseQuickAdapter<*, *>
) : OnOptionsSelectListener {
    override fun onOptionsSelect(
        options1: Int,
        option2: Int,
        options3: Int,
        v: View?
    ) {
        val devices = activity.selectedDevices
        // options1 and option2 index the hour and minute lists, and options3 is ignored; both
        // chosen strings must parse as integers.
        val hour = hours[options1]
        val minute = minutes[option2]
        val delay = "$hour:$minute"
        if (hour == "00" && minute == "00") {
            ActivityDialogHelper.netSceneDialogBuilder(activity, false).setMessage(activity.getString(R.string.p_set_valid_delay))
                .setPositiveButton(
                    activity.getString(R.string.is_yes),
                    DialogClickListener(22)
                ).create().show()
            return
        }
        // Example: hour "01" and minute "30" give 90; with another "21" step at "00:20" and a "23"
        // step with delay_sum "10", the total is 120, which is within the limit.
        val min = hour.toInt() * 60 + minute.toInt()
        var minSum = min
        for (d in devices) {
            // The delay being edited is counted with its new value only.
            if (d !== deviceBean && d.net_scene_run?.run_type == "21") {
                d.net_scene_run?.delay?.let {
                    // Stored delays are read as "HH:MM", and both parts are parsed as integers.
                    val times = it.split(":")
                    minSum += times[0].toInt() * 60 + times[1].toInt()
                }
            }
            if (d.net_scene_run?.run_type == "23") {
                if (d.net_scene_run?.delay_sum?.isNotEmpty() == true) {
                    minSum += d.net_scene_run?.delay_sum?.toInt()
                        ?: 0
                }
            }
        }
        if (minSum > 15 * 60) {
            ActivityDialogHelper.netSceneDialogBuilder(activity, false).setMessage(activity.getString(R.string.not_more_than_fifteen_min))
                .setPositiveButton(
                    activity.getString(R.string.is_yes),
                    DialogClickListener(22)
                ).create().show()
            return
        }
        val netRun = NetRun(
            run_type = "21",
            delay = delay
        )
        if (deviceBean != null) {
            deviceBean.net_scene_run = netRun
        } else {
            // With no bean being edited, a new bean of type "00" carries the delay and is appended
            // to the list.
            val bean = DeviceBean()
            bean.type = "00"
            bean.net_scene_run = netRun
            devices.add(bean)
        }
        adapter.notifyDataSetChanged()
    }
}
