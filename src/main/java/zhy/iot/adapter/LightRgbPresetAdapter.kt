/*
 * Lists RGB light presets, each with a brightness bar, a colour swatch and hex text for the
 * colour. Taps on the row, the swatch and the colour text are forwarded as child clicks. The
 * companion function picks a SocketManager command by device type, puts the preset hex into a
 * fixed frame and vibrates, and it needs device to be set first.
 */
package zhy.iot.adapter

import android.graphics.Color
import app.ui.listener.LightPresetListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.VibrateUtils
import com.warkiz.tickseekbar.TickSeekBar
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LightRgbPresetBean

class LightRgbPresetAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_light_rgb_preset) {

    var device: DeviceBean? = null

    companion object {

        @JvmStatic
        fun sendRgbPresetCommand(adapter: LightRgbPresetAdapter, preset: String) {
            // When device is null, nothing is sent and the phone does not vibrate.
            val device = adapter.device?: return
            // Type "2B" or "2D" uses sendCommand0E with the preset placed between fixed hex
            // segments. Type "09" uses sendCommand09 instead, and any other type sends nothing but
            // still vibrates.
            val isDIM23051 = device.type == "2B" || device.type == "2D"
            if (isDIM23051) {
                SocketManager.sendCommand0E(
                    adapter.device?.macaddress,
                    adapter.device?.zj_type,
                    adapter.device?.type,
                    adapter.device?.subnum,
                    adapter.device?.id,
                    "0204010000000000${preset}00000000F2")
            }

            if (adapter.device?.type == "09") {
                SocketManager.sendCommand09(
                    adapter.device?.macaddress,
                    adapter.device?.zj_type,
                    adapter.device?.subnum,
                    adapter.device?.id,
                    "02020101" + adapter.device?.color + "00" + preset + "F2")
            }
            VibrateUtils.vibrate(adapter.mContext)
        }
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        val bean = item as LightRgbPresetBean
        // These registrations make taps on the three views reach the adapter's item-child click
        // listener rather than the whole-row click.
        helper.addOnClickListener(R.id.rl_light)
        helper.addOnClickListener(R.id.iv_rgb)
        helper.addOnClickListener(R.id.tv_rgb_data)
        helper.setText(R.id.tv_preset_title_data, bean.name)

        // Brightness is hex, so "64" becomes 100%; null falls back to 11.
        val brightnessVal = bean.brightness?.toInt(16) ?: 11
        helper.setText(R.id.tv_light_data, "$brightnessVal%")

        val brightness = bean.brightness?.toInt(16)?.toFloat() ?: 11f

        val sb: TickSeekBar = helper.getView(R.id.sb_light)
        sb.setProgress(brightness)
        sb.setOnSeekChangeListener(LightPresetListener(helper, bean, this))
        helper.setText(R.id.tv_rgb_data, "#" + bean.color)
        // Pure white "FFFFFF" is painted as F3F3F3. Any other colour is prefixed with "#" and
        // parsed, so "FF0000" becomes "#FF0000", and an unparsable value makes Color.parseColor
        // throw IllegalArgumentException.
        if (bean.color == "FFFFFF") {
            helper.setBackgroundColor(R.id.iv_rgb, Color.parseColor("#F3F3F3"))
        } else {
            helper.setBackgroundColor(R.id.iv_rgb, Color.parseColor("#${bean.color}"))
        }
    }

}
