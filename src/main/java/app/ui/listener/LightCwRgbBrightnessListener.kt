package app.ui.listener

import com.chad.library.adapter.base.BaseViewHolder
import com.warkiz.tickseekbar.OnSeekChangeListener
import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.TickSeekBar
import zhy.iot.R
import zhy.iot.adapter.LightCwRgbPresetAdapter
import zhy.iot.bean.LightCwPresetBean
import zhy.iot.toHexByteUpper

/**
 * The brightness slider of one CW+RGB light preset row: the row's label follows the slider, and on
 * release the preset keeps the value (as hex, as presets are stored) and the device is sent it to
 * show ("EE" leaves the frame's other fields as they are).
 */
class LightCwRgbBrightnessListener(
    private val helper: BaseViewHolder,
    private val bean: LightCwPresetBean,
    private val adapter: LightCwRgbPresetAdapter
) : OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams?) {
        seekParams?.let { helper.setText(R.id.tv_light_data, "${it.progress}%") }
    }

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}

    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {
        val hex = (seekBar?.progress ?: return).toHexByteUpper()
        bean.brightness = hex
        LightCwRgbPresetAdapter.sendCwRgbPresetCommand(adapter, "02050100EEEE00EE" + hex + "EEEEEE00F2")
    }
}
