/*
 * Lists colour-temperature presets for lights that also have RGB. Each row fills a brightness bar
 * and a colour-temperature bar from hex strings in LightCwPresetBean and hands the holder, the
 * bean and this adapter to its listeners. The companion function forwards a preset string for
 * device through SocketManager.sendCommand0E and vibrates, so device must be set first.
 */
package zhy.iot.adapter

import app.ui.listener.LightCwRgbBrightnessListener
import app.ui.listener.LightCwRgbTempListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.VibrateUtils
import com.warkiz.tickseekbar.TickSeekBar
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LightCwPresetBean

class LightCwRgbPresetAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_light_cw_rgb_preset) {

    var device: DeviceBean? = null

    companion object {

        @JvmStatic
        fun sendCwRgbPresetCommand(adapter: LightCwRgbPresetAdapter, preset: String) {
            // When device is null the function returns before sending or vibrating.
            val device = adapter.device?: return
            SocketManager.sendCommand0E(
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

        // Hex parsing turns "32" into 50%. A null brightness shows 11% here, and a null colour
        // temperature shows 0%; a non-hex value throws NumberFormatException.
        helper.setText(R.id.tv_light_data, "${bean.brightness?.toInt(16) ?: 11}%")
        helper.setText(R.id.tv_light_cw_data, "${bean.color_temp?.toInt(16) ?: 0}%")

        val brightness = bean.brightness?.toInt(16)?.toFloat() ?: 11f
        val colorTemp = bean.color_temp?.toInt(16)?.toFloat() ?: 0f

        val sb: TickSeekBar = helper.getView(R.id.sb_light)
        val sbCw: TickSeekBar = helper.getView(R.id.sb_light_cw)
        sb.setProgress(brightness)
        sbCw.setProgress(colorTemp)
        // Setting new listeners on each bind stops a recycled row's bars from reporting for an
        // earlier bean.
        sb.setOnSeekChangeListener(LightCwRgbBrightnessListener(helper, bean, this))
        sbCw.setOnSeekChangeListener(LightCwRgbTempListener(helper, bean, this))
    }

}
