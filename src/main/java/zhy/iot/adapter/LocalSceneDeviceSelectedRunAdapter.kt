/*
 * Binds rows for devices already chosen for a scene. The title and crcr role tip work as in
 * LocalSceneDeviceSelectAdapter. The command line is cleared first. For models 70, 80 and 90 it
 * then shows a count of chosen commands. For model 60 it describes the stored light state, decoded
 * from hex fields according to the device type.
 */
package zhy.iot.adapter

import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.bean.DeviceBean

/**
 * 配置场景-选择（设备）显示-适配器
 */
class LocalSceneDeviceSelectedRunAdapter : BaseQuickAdapter<DeviceBean, BaseViewHolder> {

    constructor() : this("70")

    constructor(model: String) : super(R.layout.item_scene_selected_device) {
        this.model = model
    }

    val model: String

    override fun convert(helper: BaseViewHolder?, item: DeviceBean?) {
        if (item == null) {
            return
        }
        helper!!.setText(R.id.tv_device_name, item.title)
        // Same crcr rule as the picker: null, empty or 000000 hides the tip. Otherwise characters
        // 0, 2 and 4 add the master text and 1, 3 and 5 the target text, so crcr needs six
        // characters.
        if (item.crcr != null && item.crcr!!.isNotEmpty()) {
            if (item.crcr == "000000") {
                helper.setGone(R.id.tv_crcr_tip, false)
            } else {
                helper.setGone(R.id.tv_crcr_tip, true)
                helper.addOnClickListener(R.id.tv_crcr_tip)
                val sb = StringBuilder()
                item.crcr?.let {
                    if (it[0] == '1' || it[2] == '1' || it[4] == '1') {
                        sb.append(mContext.getString(R.string.scene_master_control))
                    }
                    if (it[1] == '1' || it[3] == '1' || it[5] == '1') {
                        sb.append(mContext.getString(R.string.scene_target_control))
                    }
                }
                helper.setText(R.id.tv_crcr_tip, sb)
            }
        } else {
            helper.setGone(R.id.tv_crcr_tip, false)
        }

        // Cleared first; it stays empty for an unselected device or an unknown model.
        helper.setText(R.id.tv_cmd, "")
        if (item.isSceneSelect && model == "70") {
            if (item.selectCount > 0) {
                helper.setText(R.id.tv_cmd, mContext.getString(R.string.scene_control_comment_count_x, item.selectCount))
            }
        } else if (item.isSceneSelect && model == "80") {
            if (item.selectCount > 0) {
                helper.setText(R.id.tv_cmd, mContext.getString(R.string.scene_control_comment_count_x, item.selectCount))
            }
        } else if (item.isSceneSelect && model == "90") {
            if (item.selectCount > 0) {
                helper.setText(R.id.tv_cmd, mContext.getString(R.string.scene_control_comment_count_x, item.selectCount))
            }
        }
        // Model 60 is handled separately from the count text. A device not selected for the scene
        // keeps the empty command line.
        if (item.isSceneSelect && model == "60") {
            // The type picks which hex fields are described. 6C and 6E show brightness with a
            // delay. 60, 68, 6A, 6B, 6D and 6F add color temperature. 09 shows brightness plus RGB
            // color, and 08 brightness only. Any other type shows the model_tongxiang text.
            when (item.type) {
                "6C", "6E" -> {
                    // brightness, with an optional turn-on delay
                    var cmdStr = mContext.getString(R.string.model_tongxiang)
                    val brightness = item.brightness
                    // An empty or 00 brightness keeps the model_tongxiang text.
                    if (!brightness.isNullOrEmpty() && brightness != "00") {
                        // A blank turnon_time, or the value EE, selects the text without a delay.
                        if (!item.turnon_time.isNullOrBlank() && item.turnon_time != "EE") {

                            // turnon_time is read as hex: 0A gives 10 and the text for 10 seconds,
                            // while 00 gives 0 and the open-immediately text. Non-hex text throws
                            // NumberFormatException.
                            var openTime = item.turnon_time?.toInt(16) ?: 0

                            val openTimeTip = if (openTime > 0) {
                                mContext.getString(R.string.sec_x, item.turnon_time?.toInt(16)?.toString())
                            } else {
                                mContext.getString(R.string.light_open_immediately)
                            }
                            // Brightness goes through CameraV2Helpers.parseInt here, whereas the
                            // color-temperature branch below uses toInt(16).
                            cmdStr = mContext.getString(R.string.scene_open_x_brightness_x,
                                    openTimeTip,
                                    CameraV2Helpers.parseInt(16, 16, brightness))
                        } else {
                            cmdStr = mContext.getString(R.string.scene_open_brightness_x,
                                    CameraV2Helpers.parseInt(16, 16, brightness))
                        }
                    }
                    helper.setText(R.id.tv_cmd, cmdStr)
                }
                "60", "68", "6A", "6B", "6D", "6F" -> {
                    // brightness and color temperature, with an optional turn-on delay
                    var cmdStr = mContext.getString(R.string.model_tongxiang)
                    val brightness = item.brightness
                    val colorTemp = item.color_temp
                    // Brightness and color_temp must both be non-empty and not 00. Each is read as
                    // hex, so brightness 64 and color_temp 32 appear as 100 and 50.
                    if (!brightness.isNullOrEmpty() && brightness != "00" &&
                            !colorTemp.isNullOrEmpty() && colorTemp != "00") {
                        if (!item.turnon_time.isNullOrBlank() && item.turnon_time != "EE") {

                            var openTime = item.turnon_time?.toInt(16) ?: 0

                            val openTimeTip = if (openTime > 0) {
                                mContext.getString(R.string.sec_x, item.turnon_time?.toInt(16)?.toString())
                            } else {
                                mContext.getString(R.string.light_open_immediately)
                            }
                            cmdStr = mContext.getString(R.string.scene_open_x_brightness_color_temp_x,
                                    openTimeTip,
                                    brightness.toInt(16),
                                    colorTemp.toInt(16))
                        } else {
                            cmdStr = mContext.getString(R.string.scene_open_brightness_color_temp_x,
                                    brightness.toInt(16),
                                    colorTemp.toInt(16))
                        }
                    }
                    helper.setText(R.id.tv_cmd, cmdStr)
                }
                "09" -> {
                    // RGB: brightness and color
                    if (item.brightness != null && item.color != null) {
                        var cmdStr = mContext.getString(R.string.model_tongxiang)
                        // A 00 brightness or a 000000 color keeps the default text. Otherwise the
                        // raw color hex string is put into the format unchanged.
                        if (item.brightness != "00" && item.color != "000000") {
                            cmdStr = mContext.getString(R.string.scene_rgb_brightness_x,
                                    item.brightness?.let { CameraV2Helpers.parseInt(16, 16, it) }, item.color)
                        }
                        // The result is parsed as HTML, so markup in the formatted string is
                        // rendered rather than shown as text.
                        helper.setText(R.id.tv_cmd, HtmlCompat.fromHtml(cmdStr, 0))
                    } else {
                        // A null brightness or a null color shows the default text.
                        helper.setText(R.id.tv_cmd, R.string.model_tongxiang)
                    }
                }
                "08" -> {
                    // brightness only
                    var cmdStr = mContext.getString(R.string.model_tongxiang)
                    val brightness = item.brightness
                    // Type 08 ignores delay and color; a 00 or empty brightness keeps the default
                    // text.
                    if (!brightness.isNullOrEmpty() && brightness != "00") {
                        cmdStr = mContext.getString(R.string.scene_brightness_x,
                                CameraV2Helpers.parseInt(16, 16, brightness))
                    }
                    helper.setText(R.id.tv_cmd, cmdStr)
                }
                else ->
                    helper.setText(R.id.tv_cmd, R.string.model_tongxiang)
            }
        }
    }
}
