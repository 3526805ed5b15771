/*
 * Handles one seek bar of a grouped light: mode 0 is brightness and any other mode is colour
 * temperature. While the bar is dragged, onSeeking updates the matching label and, for colour
 * temperature, tints a preview view. On release, onStopTrackingTouch sends the raw progress under
 * the matching attribute through queryUserDevices, unless the group timeout has expired. onAction,
 * from ActionCallback, reloads the device detail.
 */
package app.iot.activity

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import android.graphics.Color
import com.google.gson.Gson
import com.warkiz.tickseekbar.TickSeekBar
import ipcamera.util.CameraV2Helpers
import kotlin.math.ln
import kotlin.math.pow

class DeviceGroupLightCwRgbSeekListener(
    val activity: DeviceGroupLightCwRgbActivity,
    val mode: Int,
) : OnSeekChangeListener, ActionCallback{

    override fun onAction() {
        // A null deviceBean passes a null id to queryDeviceDetail.
        activity.queryDeviceDetail(activity.deviceBean?.id)
    }

    override fun onSeeking(event: SeekParams?) {
        when(mode){
            0->{
                if (event != null) {
                    CameraV2Helpers.setTextWithPrefix(event.progress, "%", activity.binding.G)
                }
            }
            else->{
                if (event != null) {
                    // The label shows the raw progress. The colour below comes from temperature =
                    // progress * 120 + 1400 K, clamped to 1000..40000, then divided by 100 with
                    // integer division, so progress 0 gives 14 and progress 50 gives 74.
                    CameraV2Helpers.setTextWithPrefix(event.progress, "%", activity.binding.F)
                    // 将进度映射为色温（K）
                    var temperature: Int = event.progress * 120 + 1400
                    // 限制温度范围在 1000K 到 40000K 之间
                    if (temperature < 1000) {
                        temperature = 1000
                    }
                    if (temperature > 40000) {
                        temperature = 40000
                    }
                    // 以百 K 为单位
                    val percentTemp = temperature / 100
                    var red = 0
                    var green = 0
                    var blue = 0
                    // Above 66, red falls off by a power curve: 74 gives 329.7 * 14^-0.1332 ≈
                    // 231.9, truncated by toInt to 231. At 66 or below, red stays at 255.
                    if (percentTemp > 66) {
                        // 计算红色分量
                        val redCalculation =
                            329.698727446 * (percentTemp - 60).toDouble()
                                .pow(-0.1332047592)
                        red = redCalculation.toInt()
                        if (red < 0) {
                            red = 0
                        }
                        if (red > 255) {
                            red = 255
                        }
                    } else {
                        red = 255
                    }
                    // 计算绿色分量
                    if (percentTemp <= 66) {
                        // At 66 or below, green follows a log curve: 14 gives 99.47 * ln 14 -
                        // 161.12 ≈ 101. Above 66 it follows a power curve, and 74 gives about 236.
                        val greenCalculation = 99.4708025861 * ln(percentTemp.toDouble()) - 161.1195681661
                        green = greenCalculation.toInt()
                        if (green < 0) {
                            green = 0
                        }
                        if (green > 255) {
                            green = 255
                        }
                    } else {
                        val greenCalculation = 288.1221695283 *
                                (percentTemp - 60).toDouble()
                                    .pow(-0.0755148492)
                        green = greenCalculation.toInt()
                        if (green < 0) {
                            green = 0
                        }
                        if (green > 255) {
                            green = 255
                        }
                    }
                    // 计算蓝色分量
                    if (percentTemp >= 66) {
                        // Blue is full at 66 and above and zero at 19 and below, so progress 0
                        // (value 14) gets no blue. Values from 20 to 65 use the log curve in the
                        // else branch.
                        blue = 255
                    } else if (percentTemp <= 19) {
                        blue = 0
                    } else {
                        val blueCalculation =
                            138.5177312231 * ln((percentTemp - 10).toDouble()) - 305.0447927307
                        blue = blueCalculation.toInt()
                        if (blue < 0) {
                            blue = 0
                        }
                        if (blue > 255) {
                            blue = 255
                        }
                    }
                    val alpha = 220 // 不完全透明

                    // Progress 0 builds argb(220, 255, 101, 0), an orange tint, and progress 50
                    // builds argb(220, 231, 236, 255).
                    val color2 = Color.argb(alpha,red,green,blue)
                    activity.binding.s.setBackgroundColor(color2)
                }
            }
        }

    }

    override fun onStopTrackingTouch(bar: TickSeekBar?) {
        when(mode){
            0->{
                // Nothing is sent once the group timeout has expired. The !! below throws if bar
                // is null.
                if (!activity.isGroupTimeoutExpired()) {
                    val percentBright: Int = bar?.progress!!;
                    // Sends a JSON array with one object: deviceid, plus an attrs map holding
                    // brightness as the progress text. A null deviceBean or id is sent as the text
                    // "null".
                    activity.queryUserDevices(
                        Gson().toJson(listOf(
                            mapOf(
                                "deviceid" to activity.deviceBean?.id.toString(),
                                "attrs" to CameraV2Helpers.singletonMap("brightness", percentBright.toString())
                            )
                        ))
                    )
                }
            }else->{
            if (!activity.isGroupTimeoutExpired()) {
                val percentBright: Int = bar?.progress!!;
                // Colour temperature is sent as the raw progress, not the Kelvin value computed
                // for the preview.
                activity.queryUserDevices(
                    Gson().toJson(listOf(
                        mapOf(
                            "deviceid" to activity.deviceBean?.id.toString(),
                            "attrs" to CameraV2Helpers.singletonMap("color_temp", percentBright.toString())
                        )
                    ))
                )
            }
        }

        }
    }

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}
}
