/*
 * Turns the light screen's picker choices and preset taps into device commands. Both picker modes
 * rebuild the command from the device's stored protocol data, put the chosen option's hex byte
 * into one slot, and show the chosen delay text. They write the new command back to deviceBean
 * before sending it, so the next change builds on it. A preset tap instead builds its command from
 * fixed text plus the preset's color temperature and brightness.
 */
package app.iot.activity

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import zhy.iot.AppLinkUtils
import zhy.iot.bean.LightCwPresetBean

class LightCwSelectListener(@JvmField val activity: DeviceLightCw2Activity, @JvmField val mode: Int) :
    OnOptionsSelectListener, BaseQuickAdapter.OnItemClickListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View) {
        when (mode) {
            0 -> {
                val protocolBean =
                    if (activity.deviceBean != null) activity.deviceBean!!.protocolBean else null
                var protocolData = if (protocolBean != null) protocolBean.data else null
                // Mode 0 keeps characters 8–9 and 12–23, so the picked byte takes the place of
                // characters 10–11. substring throws if the data is shorter than 24 characters.
                val pos1 = if (protocolBean != null && protocolData != null) protocolData.substring(
                    8,
                    10
                ) else null
                val w1 = AppLinkUtils.toHexByteUpper(options1)
                protocolData = if (protocolBean != null) protocolBean.data else null
                val pos2 = if (protocolBean != null && protocolData != null) protocolData.substring(
                    12,
                    24
                ) else null
                var command = androidx.compose.ui.graphics.vector.CommandJoiner.join("02050100", pos1, w1, pos2)
                // The command is stored back so the other picker starts from the updated data.
                activity.deviceBean?.protocolBean?.data = command
                activity.sendCommand(command)
                // delayOptions is indexed by the same option position that produced the byte.
                activity.binding.tvSecondTime.text = activity.delayOptions[options1]
            }

            else -> {
                val protocolBean1 =
                    if (activity.deviceBean != null) activity.deviceBean!!.protocolBean else null
                val w1 = AppLinkUtils.toHexByteUpper(options1)
                var protocolData1 = if (protocolBean1 != null) protocolBean1.data else null
                // Characters 10–23 are kept, and the picked byte follows the fixed prefix. It
                // takes the slot at characters 8–9, while 10–11 come from the old data.
                var pos1 = if (protocolBean1 != null && protocolData1 != null) protocolData1.substring(
                    10,
                    24
                ) else null
                var command = android.support.v4.media.concatThreeStrings("02050100", w1, pos1)
                activity.deviceBean?.protocolBean?.data = command
                activity.sendCommand(command)
                activity.binding.tvFirstTime.text = activity.delayOptions[options1]
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.presetBeans.let {
            // position indexes presetBeans directly. Both fields are inserted exactly as stored,
            // with no padding or checks.
            activity.sendCommand("0205010" + "0EEEE00" + (it[position] as LightCwPresetBean).color_temp + (it[position] as LightCwPresetBean).brightness + "0001F2")
        }
    }
}
