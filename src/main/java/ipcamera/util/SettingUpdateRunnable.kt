/*
 * Applies settings read from a camera to CameraV2SettingActivity in one pass. It ends the loading
 * and refresh indicators, sets isPushEnabled, then fills each section of the screen from its own
 * map. Every map is optional, and a null map or a missing key leaves the matching views as they
 * were. For capability keys, capabilityParams wins, and deviceInfoParams is used only when the key
 * is absent there. Since it changes views, it has to run on the UI thread.
 */
package ipcamera.util

import android.view.View
import zhy.iot.R

class SettingUpdateRunnable(
    private val activity: CameraV2SettingActivity,
    private val flipParams: Map<String, String>?,
    private val deviceInfoParams: Map<String, String>?,
    private val capabilityParams: Map<String, String>?,
    private val motionParams: Map<String, String>?,
    private val sensitiveParams: Map<String, String>?,
    private val humanDetectParams: Map<String, String>?,
    private val formatParams: Map<String, String>?
) : Runnable {
    override fun run() {
        activity.showLoading(false)
        activity.binding.swipeRefresh.isRefreshing = false
        // Once this is set, SettingCheckedChangeListener sends flip changes instead of showing the
        // offline dialog.
        activity.isPushEnabled = true
        // "flip": bit 1 drives settingSwitch3, bit 2 drives settingSwitch7
        flipParams?.get("flip")?.let {
            // A flip value other than 0 to 3 leaves both switches as they were.
            when (it) {
                "3" -> {
                    activity.binding.settingSwitch7.setCheckedImmediatelyNoEvent(true)
                    activity.binding.settingSwitch3.setCheckedImmediatelyNoEvent(true)
                }
                "2" -> {
                    activity.binding.settingSwitch7.setCheckedImmediatelyNoEvent(true)
                    activity.binding.settingSwitch3.setCheckedImmediatelyNoEvent(false)
                }
                "1" -> {
                    activity.binding.settingSwitch7.setCheckedImmediatelyNoEvent(false)
                    activity.binding.settingSwitch3.setCheckedImmediatelyNoEvent(true)
                }
                "0" -> {
                    activity.binding.settingSwitch7.setCheckedImmediatelyNoEvent(false)
                    activity.binding.settingSwitch3.setCheckedImmediatelyNoEvent(false)
                }
            }
        }
        deviceInfoParams?.get("wifi_ssid")?.let {
            activity.binding.settingText8.text = it
        }
        (deviceInfoParams?.get("ip") ?: deviceInfoParams?.get("ipaddr"))?.let {
            activity.firmwareVersion = it
        }
        deviceInfoParams?.get("port")?.let {
            // A port that is not a number is stored as 0.
            activity.retryCount = it.toIntOrNull() ?: 0
        }
        deviceInfoParams?.get("alarm_motion_sensitivity")?.let {
            // A value that is not a number becomes -1 and, like any negative value, leaves
            // settingText3 unchanged.
            val value = it.toIntOrNull() ?: -1
            if (value >= 0) {
                // Only 0, 5 and 9 get a labelled string (high, middle, low), with the number
                // passed as the format argument. Any other value, such as 3, is shown as the bare
                // number.
                activity.binding.settingText3.text = when (value) {
                    0 -> activity.getString(R.string.camera_defence_motion_high, value)
                    5 -> activity.getString(R.string.camera_defence_motion_middle, value)
                    9 -> activity.getString(R.string.camera_defence_motion_low, value)
                    else -> value.toString()
                }
            }
        }
        // Rows are only ever made visible here, so a later update without the flag does not hide
        // them again.
        if (capabilityParams?.get("support_humanDetect") ?: deviceInfoParams?.get("support_humanDetect") == "1") {
            activity.binding.divider4.visibility = View.VISIBLE
            activity.binding.settingRow9.visibility = View.VISIBLE
            activity.binding.divider5.visibility = View.VISIBLE
            activity.binding.settingRow10.visibility = View.VISIBLE
            activity.binding.divider3.visibility = View.VISIBLE
            activity.binding.settingRow8.visibility = View.VISIBLE
        }
        if (capabilityParams?.get("support_h264_h265_shift") ?: deviceInfoParams?.get("support_h264_h265_shift") == "1") {
            activity.binding.divider11.visibility = View.VISIBLE
            activity.binding.settingRow19.visibility = View.VISIBLE
        }
        (capabilityParams?.get("sys_ver") ?: deviceInfoParams?.get("sys_ver"))?.let {
            // Quotes are stripped first, and what is left must be longer than 3 characters. For
            // example, a quoted 1.2 becomes 1.2 and is ignored.
            val replace = it.replace("\"", "")
            if (!replace.isNullOrEmpty() && replace.length > 3) {
                activity.cameraName = replace
                activity.binding.settingText2.text = replace
                activity.checkFirmwareUpdate(replace)
            }
        }
        capabilityParams?.let {
            val sdTotal = it["sdtotal"]
            val sdFree = it["sdfree"]
            // Capacity is shown only when sdtotal is present and not -1 or 0. For example, sdfree
            // 1200 and sdtotal 30000 show 1200MB/30000MB.
            if (sdTotal != "-1" && sdTotal != "0" && !sdTotal.isNullOrEmpty()) {
                activity.binding.settingText9.text = "${sdFree}MB/${sdTotal}MB"
            }
            // Unlike the other fields, a missing or unknown record_sd_status clears the status
            // text.
            activity.binding.sdCardStatusText.text = when (it["record_sd_status"]) {
                "1" -> activity.getString(R.string.vstc_card_state_1)
                "0" -> activity.getString(R.string.vstc_card_state_0)
                "2" -> activity.getString(R.string.vstc_card_state_2)
                "3" -> activity.getString(R.string.vstc_card_state_3)
                "4" -> activity.getString(R.string.vstc_card_state_4)
                "5" -> activity.getString(R.string.vstc_card_state_5)
                else -> ""
            }
        }
        motionParams?.get("enable")?.let {
            activity.binding.settingSwitch6.setChecked(it == "1")
        }
        sensitiveParams?.let {
            // sensitive runs from 1 (high) to 3 (low), and any other value clears the text.
            it["sensitive"]?.let { value ->
                activity.binding.settingText5.text = when (value) {
                    "1" -> activity.getString(R.string.high)
                    "2" -> activity.getString(R.string.middle)
                    "3" -> activity.getString(R.string.low)
                    else -> ""
                }
            }
            it["bHumanoidFrame"]?.let { value ->
                activity.binding.settingSwitch5.setChecked(value == "1")
            }
        }
        humanDetectParams?.get("humanDetection")?.let {
            // humanDetection runs the other way, from 1 (low) to 3 (high), and any other value
            // falls back to low rather than blank.
            activity.binding.settingText4.text = when (it) {
                "1" -> activity.getString(R.string.low)
                "2" -> activity.getString(R.string.middle)
                "3" -> activity.getString(R.string.high)
                else -> activity.getString(R.string.low)
            }
        }
        formatParams?.get("videoFormat")?.let {
            // Codes 0 and 1 get names, and any other value is shown as received.
            activity.binding.settingText11.text = when (it) {
                "0" -> "264"
                "1" -> "264+"
                else -> it
            }
        }
    }
}
