/*
 * Shows and controls a simpler light device. onProtocolReceived stores the switch status and
 * brightness, read as two-character hex fields of a received string, into the shared deviceBean,
 * and updateView renders both from that bean. onCreate sets isLoading before the base class's
 * creation, then attaches click, long-click and seek listeners built with this activity.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.os.Bundle
import ipcamera.util.CameraV2Helpers
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceLightBinding

class DeviceLightActivity : DeviceCommonActivity<ActivityDeviceLightBinding>(ActivityDeviceLightBinding::inflate) {

    companion object {}

    /**
     * Reads characters 6–7 and 16–17 and ignores those between. result needs at least 18
     * characters or substring throws.
     */
    override fun onProtocolReceived(result: String, protocolBean: ProtocolBean) {
        // 1. 开关
        deviceBean?.kgstatus = result.substring(6, 8)

        // 2. 亮度
        deviceBean?.brightness = result.substring(16, 18)
    }

    /**
     * Unlike the lamp screen, there is no try and no range check here. Brightness "64" parses to
     * 100 and is passed on as 100, while a non-hex value makes toInt throw out of updateView.
     */
    override fun updateView() {
        // 开关
        if (deviceBean?.kgstatus == "01") {
            binding.b.isSelected = true
            binding.b.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            binding.h.text = getString(R.string.open)
            binding.h.setTextColor(Colors.TEAL)
        } else {
            binding.b.isSelected = false
            binding.b.imageTintList = null
            binding.h.text = getString(R.string.close)
            binding.h.setTextColor(Colors.GRAY)
        }

        // 亮度
        val values: String? = deviceBean?.brightness;
        values?.let {
            if (it.isNotEmpty()) {
                val bright = it.toInt(16)
                binding.f.setProgress(bright.toFloat())
                CameraV2Helpers.setTextWithPrefix(bright, "%", binding.g)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // isLoading is assigned before super.onCreate, so it is already true while the base
        // class's onCreate runs.
        isLoading = true
        super.onCreate(savedInstanceState)
        binding.apply {
            // 开关
            binding.b.setOnClickListener(DeviceLightClickListener(this@DeviceLightActivity, 0))

            // 定时
            binding.c.setOnClickListener(DeviceLightClickListener(this@DeviceLightActivity, 1))

            // 长按
            binding.e.setOnClickListener(DeviceLightClickListener(this@DeviceLightActivity, 3))
            // On d and e, a click passes codes 2 and 3 to DeviceLightClickListener, and a long
            // click passes codes 0 and 1 to DeviceLightLongClickListener.
            binding.e.setOnLongClickListener(DeviceLightLongClickListener(this@DeviceLightActivity, 1))
            binding.d.setOnClickListener(DeviceLightClickListener(this@DeviceLightActivity, 2))
            binding.d.setOnLongClickListener(DeviceLightLongClickListener(this@DeviceLightActivity, 0))

            // 滑动
            f.setOnSeekChangeListener(DeviceLightSeekBarListener(this@DeviceLightActivity))
        }
    }
}
