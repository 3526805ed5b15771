/*
 * Shows and controls a lamp device. onProtocolReceived copies two-character hex fields from a
 * received status string into the shared deviceBean, and updateView renders that bean's switch,
 * mode, auxiliary light and brightness onto the bound views. updateView reads only deviceBean, so
 * it shows whatever onProtocolReceived last stored, and it also writes the model back when the
 * switch is off. onCreate attaches click, long-click and seek listeners, each built with this
 * activity and an integer code. sendCommand sends a data string through SocketManager with routing
 * fields taken from deviceBean, then vibrates.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.os.Bundle
import com.utils.VibrateUtils
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceLampBinding

class DeviceLampActivity : DeviceCommonActivity<ActivityDeviceLampBinding>(ActivityDeviceLampBinding::inflate) {

    companion object {}

    /**
     * Each field is two hex characters cut at fixed offsets: characters 6–7, 8–9, 10–11 and 16–17,
     * with 12–15 skipped. result needs at least 18 characters or substring throws, and a null
     * deviceBean stores nothing.
     */
    override fun onProtocolReceived(result: String, protocolBean: ProtocolBean) {
        // 1. 开关
        deviceBean?.kgstatus = result.substring(6, 8)

        // 2. 模式
        deviceBean?.model = result.substring(8, 10)

        // 3. 亮度
        deviceBean?.brightness = result.substring(10, 12)

        // 4. 辅助照明
        deviceBean?.auxiliary_light = result.substring(16, 18)
    }

    override fun updateView() {
        // Every step runs inside one try with an empty catch. A non-hex brightness makes parseInt
        // throw, and the exception is swallowed. Because brightness is handled last, the switch,
        // mode and auxiliary views have already been set by then.
        try {
            // 1. 开关
            if (deviceBean?.kgstatus == "01") {
                binding.b.isSelected = true
                binding.b.imageTintList = ColorStateList.valueOf(Colors.TEAL)
                binding.l.text = getString(R.string.open)
                binding.l.setTextColor(Colors.TEAL)
            } else {
                // Any kgstatus other than "01", null included, lands here and overwrites the
                // stored model with "00". The mode block below then clears all three tints,
                // whatever mode the device reported.
                binding.b.isSelected = false
                binding.b.imageTintList = null
                binding.l.text = getString(R.string.close)
                binding.l.setTextColor(Colors.GRAY)

                // 如果开关关闭，则模式也需要关闭
                deviceBean?.model = "00"
            }
            // 2. 模式
            when (deviceBean?.model) {
                "01" -> {
                    // Modes "01", "02" and "03" each tint one of h, i and g green and clear the
                    // other two. Any other model, null included, clears all three, and an unknown
                    // auxiliary_light value sets m to an empty string.
                    binding.h.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.green))
                    binding.i.imageTintList = null
                    binding.g.imageTintList = null
                }
                "02" -> {
                    binding.h.imageTintList = null
                    binding.i.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.green))
                    binding.g.imageTintList = null
                }
                "03" -> {
                    binding.h.imageTintList = null
                    binding.i.imageTintList = null
                    binding.g.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.green))
                }
                else -> {
                    binding.h.imageTintList = null
                    binding.i.imageTintList = null
                    binding.g.imageTintList = null
                }
            }

            // 3. 辅助照明
            binding.m.text = when (deviceBean?.auxiliary_light) {
                "00" -> getString(R.string.close)
                "01" -> getString(R.string.high_light)
                "02" -> getString(R.string.low_light)
                else -> ""
            }

            // 4. 亮度
            val values = deviceBean?.brightness
            if (values != null) {
                if (values.isNotEmpty()) {
                    // Brightness is hex and is shown only from 1 to 20, at five percent per step.
                    // For example, "0A" parses to 10, so the progress is set to 10 and the text to
                    // "50%", while "14" gives 20 and "100%". A value of 0 or above 20 leaves the
                    // previous progress and text unchanged.
                    val pp = Integer.parseInt(values, 16)
                    if (pp in 1..20) {
                        val v = Integer.parseInt(values, 16)
                        binding.j.setProgress(v.toFloat())
                        val t = (v * 5).toString() + "%"
                        binding.k.text = t
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The command is sent only when data has at least 26 characters. It then carries data, the
     * 13 bytes that code "0D" counts. Shorter data sends nothing, but the device still vibrates.
     */
    fun sendCommand(data: String) {
        val macaddress = deviceBean?.macaddress
        val type = deviceBean?.zj_type
        val atType = deviceBean?.type
        val subNo = deviceBean?.subnum
        val id = deviceBean?.id
        // Null fields of deviceBean are passed to sendCmd as null, and a null deviceBean passes
        // nulls for all of them.
        if (data.length >= 26)
            SocketManager.sendCmd(macaddress, "02", type, atType, subNo, "0D", data, id)
        VibrateUtils.vibrate(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 按钮
        binding.apply {
            // The click codes are distinct per view: b 0, e 1, f 2, d 3, h 4, i 5, g 6, c 7. The
            // long clicks on e and f use a separate listener class with codes 0 and 1.
            b.setOnClickListener(DeviceLampClickListener(this@DeviceLampActivity, 0))
            f.setOnClickListener(DeviceLampClickListener(this@DeviceLampActivity, 2))
            // The long presses on f and e jump to the highest and the lowest brightness.
            f.setOnLongClickListener(LampLongClickListener(this@DeviceLampActivity, 1))
            e.setOnClickListener(DeviceLampClickListener(this@DeviceLampActivity, 1))
            e.setOnLongClickListener(LampLongClickListener(this@DeviceLampActivity, 0))
            j.setOnSeekChangeListener(com.bumptech.glide.DeviceSeekListener(this@DeviceLampActivity, 25))
            d.setOnClickListener(DeviceLampClickListener(this@DeviceLampActivity, 3))
            h.setOnClickListener(DeviceLampClickListener(this@DeviceLampActivity, 4))
            i.setOnClickListener(DeviceLampClickListener(this@DeviceLampActivity, 5))
            g.setOnClickListener(DeviceLampClickListener(this@DeviceLampActivity, 6))
            c.setOnClickListener(DeviceLampClickListener(this@DeviceLampActivity, 7))
        }
    }
}
