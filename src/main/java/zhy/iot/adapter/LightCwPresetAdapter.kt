/*
 * Lists colour-temperature light presets. Each row shows a name plus brightness and
 * colour-temperature seek bars, filled from hex strings in LightCwPresetBean. The seek-bar
 * listeners receive the holder, the bean and this adapter. The companion function sends a preset
 * string to device through SocketManager.sendCommand0C and then vibrates, so device must be set
 * before any preset is sent.
 */
package zhy.iot.adapter

import app.ui.listener.LightCwBrightnessListener
import app.ui.listener.LightCwTempListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.VibrateUtils
import com.warkiz.tickseekbar.TickSeekBar
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LightCwPresetBean

class LightCwPresetAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_light_cw_preset) {

    var device: DeviceBean? = null

    companion object {

        @JvmStatic
        fun sendCwPresetCommand(adapter: LightCwPresetAdapter, preset: String) {
            // With no device set, nothing is sent and the phone does not vibrate.
            val device = adapter.device?: return
            SocketManager.sendCommand0C(
                device.macaddress,
                adapter.device?.zj_type,
                adapter.device?.type,
                adapter.device?.subnum,
                adapter.device?.id,
                preset)
            VibrateUtils.vibrate(adapter.mContext)
        }
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        val bean = item as LightCwPresetBean
        helper.addOnClickListener(R.id.rl_light)
        helper.setText(R.id.tv_preset_title_data, bean.name)

        // The values are hex, so a brightness of "64" shows "100%". A null brightness falls back
        // to 5 and a null colour temperature to 0, and a non-hex string throws
        // NumberFormatException.
        helper.setText(R.id.tv_light_data, "${bean.brightness?.toInt(16) ?: 5}%")
        helper.setText(R.id.tv_light_cw_data, "${bean.color_temp?.toInt(16) ?: 0}%")

        val brightness = bean.brightness?.toInt(16)?.toFloat() ?: 5f
        val colorTemp = bean.color_temp?.toInt(16)?.toFloat() ?: 0f

        val sb: TickSeekBar = helper.getView(R.id.sb_light)
        val sbCw: TickSeekBar = helper.getView(R.id.sb_light_cw)
        sb.setProgress(brightness)
        sbCw.setProgress(colorTemp)
        // Fresh listeners replace the ones left on recycled seek bars, so each bar reports for the
        // bean it currently shows.
        sb.setOnSeekChangeListener(LightCwBrightnessListener(helper, bean, this))
        sbCw.setOnSeekChangeListener(LightCwTempListener(helper, bean, this))
    }

}
