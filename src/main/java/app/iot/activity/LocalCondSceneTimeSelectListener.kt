/*
 * Turns a picked hour and minute into a delay command on the device. A delay of 00:00 is rejected
 * with a dialog. Any other value is converted to total minutes, encoded as hex inside subid, and
 * stored as "HH:mm" in state_time. The device is then optionally appended to the activity's
 * runDevices, and the adapter is refreshed.
 */
package app.iot.activity

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.bean.DeviceBean

class LocalCondSceneTimeSelectListener(
    val hours: List<String>,
    val minutes: List<String>,
    val activity: LocalCondSceneRunActivity,
    val device: DeviceBean,
    val addToList: Boolean,
    val adapter: BaseQuickAdapter<*, *>
) : OnOptionsSelectListener
{
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
    {
        run launcher@{
            // options1 and options2 are indices into hours and minutes; options3 is not used.
            val builder = hours[options1] + ":" + minutes[options2]
            // The check compares strings, so it catches zero only if the lists use two-digit
            // values such as "00".
            if (hours[options1] == "00" && minutes[options2] == "00")
            {
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setMessage(activity.getString(R.string.p_set_valid_delay))
                    .setPositiveButton(
                        activity.getString(R.string.is_yes), DialogClickListener(14)
                    )
                    .create()
                    .show()

                return@launcher
            }
            // 延时总分钟数
            val ctrl =
                AppLinkUtils.toHexShortUpper(hours[options1].toInt() * 60 + minutes[options2].toInt())
            // The hex minutes sit between a fixed prefix and a fixed suffix.
            val portCode = "AA5500${ctrl}00000000000000"
            device.subid = portCode
            device.state_time = builder
            // When addToList is false, the device is only changed in place and is not added to
            // runDevices.
            if (addToList)
            {
                activity.runDevices.add(device)
            }

            // The whole adapter is refreshed, so the edited device shows its new time whether or
            // not it was just added.
            adapter.notifyDataSetChanged()
        }
    }
}
