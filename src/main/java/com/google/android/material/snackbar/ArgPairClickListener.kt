/*
 * Turns one click into one of many actions: [kind] picks the branch, and [first] and [second] are
 * cast to that branch's types. Which argument comes first changes from branch to branch, and a
 * mismatch fails with ClassCastException at click time. The branches cover door-open confirm
 * dialogs, door-open delay pickers, copying text with a toast, air-purifier pickers that are
 * blocked while the child lock is on, a device switch command over SocketManager, and moves to
 * network setup, scene, web and main screens. Any kind that is not matched, 0 included, goes to
 * the final branch, which expects a SplashActivity and a URL.
 */
package com.google.android.material.snackbar

import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.credentials.playservices.DoorOpenDelayPickListener

import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import com.utils.ClipboardUtils
import com.utils.DialogActionListener
import com.utils.DoubleClickChecker
import com.utils.PickerBuilders
import com.view.CommonProgressDialog

import app.ui.listener.CommandResult

import ipcamera.activity.MultiBeanClickListener
import ipcamera.activity.VstcPlayActivity
import ipcamera.activity.VstcSettingActivity
import ipcamera.util.CameraV2PlayActivity
import ipcamera.util.CameraV2SettingActivity

import kotlin.jvm.internal.Ref

import callback.CancelListener

import zhy.iot.R
import zhy.iot.AppLinkUtils
import zhy.iot.SocketManager
import app.iot.activity.AirPurifierOptionListener
import app.iot.activity.DeviceAirPurifier2Activity
import app.iot.activity.DeviceLocalMacActivity
import app.iot.activity.DeviceSettingActivity
import app.iot.activity.DeviceSpotLightAdvanceActivity
import app.iot.activity.DeviceWifiSettingActivity
import app.iot.activity.MainActivity
import app.iot.activity.NetConfigManagerActivity
import app.iot.activity.NetSceneActivity
import app.iot.activity.SceneTipActivity
import app.iot.activity.SplashActivity
import app.iot.activity.WifiBackupActivity
import zhy.iot.adapter.DevLogAdapter
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DevLogBean
import zhy.iot.bean.Device
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.MultiBean
import zhy.iot.bean.SignAgreementBean
import zhy.iot.web.WebActivity

/**
 * Shared click listener: [kind] selects the action, [first] and [second] carry its arguments.
 */
class ArgPairClickListener(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {

    /**
     * Every kind outside 1 to 19 lands in the else branch, so a new kind must get its own case, or
     * it will be cast as SplashActivity and a URL.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Door-open confirmation on the older player screen. It can't be cancelled by tapping
            // outside. Yes goes to MultiBeanClickListener with code 0 for the bean, and cancel
            // goes to DialogActionListener with code 0.
            1 -> {
                val vstcPlayActivity = first as VstcPlayActivity
                val multiBean = second as MultiBean
                MaterialAlertDialogBuilder(vstcPlayActivity).setCancelable(false).setTitle(R.string.tip)
                    .setMessage(R.string.whether_to_open_the_door)
                    .setPositiveButton(vstcPlayActivity.getString(R.string.is_yes), MultiBeanClickListener(multiBean, 0))
                    .setNegativeButton(vstcPlayActivity.getString(R.string.is_cancel), DialogActionListener(0))
                    .create().show()
            }
            // Door-open delay picker on the older settings screen. It opens only when the bean has
            // an id, with one column of 10 minute entries (0 to 9) and one of 60 second entries (0
            // to 59).
            2 -> {
                val multiBean = first as MultiBean
                val vstcSettingActivity = second as VstcSettingActivity
                val deviceId = multiBean.id
                if (deviceId != null) {
                    val minList = ArrayList<String>(10)
                    for (minute in 0..9) {
                        minList.add(String.format("", minute))
                    }
                    val secList = ArrayList<String>(10)
                    for (second in 0..59) {
                        secList.add(String.format("", second))
                    }
                    // The listener gets the same two lists to turn the picked indices back into
                    // values, plus the device id. This branch uses code 3 and the newer settings
                    // branch uses 4.
                    val pickerListener = DoorOpenDelayPickListener(minList, secList, vstcSettingActivity, deviceId, 3)
                    val build: OptionsPickerView<String>? = PickerBuilders.createOptionsPicker(vstcSettingActivity, pickerListener)
                        .setLabels(vstcSettingActivity.getString(R.string.min), vstcSettingActivity.getString(R.string.sec), null)
                        .build()
                    // setNPicker fills columns that do not depend on each other, unlike the linked
                    // lists of setPicker. The null third list leaves just the two columns.
                    build?.setNPicker(minList, secList, null)
                    build?.show()
                }
            }
            3 -> {
                val text = first as String
                val vstcSettingActivity = second as VstcSettingActivity
                // The text is copied first and the confirmation toast follows; kinds 6, 15 and 18
                // do the same on their own screens.
                ClipboardUtils.copyText(text, vstcSettingActivity)
                val string = vstcSettingActivity.getString(R.string.has_copy)
                vstcSettingActivity.showToast(string)
            }
            4 -> {
                val cameraV2PlayActivity = first as CameraV2PlayActivity
                val multiBean = second as MultiBean
                // The same confirmation for the newer player screen, except that
                // MultiBeanClickListener uses code 1.
                MaterialAlertDialogBuilder(cameraV2PlayActivity).setCancelable(false).setTitle(R.string.tip)
                    .setMessage(R.string.whether_to_open_the_door)
                    .setPositiveButton(cameraV2PlayActivity.getString(R.string.is_yes), MultiBeanClickListener(multiBean, 1))
                    .setNegativeButton(cameraV2PlayActivity.getString(R.string.is_cancel), DialogActionListener(0))
                    .create().show()
            }
            5 -> {
                val multiBean = first as MultiBean
                val cameraV2SettingActivity = second as CameraV2SettingActivity
                val deviceId = multiBean.id
                if (deviceId != null) {
                    val minList = ArrayList<String>(10)
                    for (minute in 0..9) {
                        minList.add(String.format("", minute))
                    }
                    val secList = ArrayList<String>(10)
                    for (second in 0..59) {
                        secList.add(String.format("", second))
                    }
                    // The same picker as kind 2, for the newer settings screen, with code 4 for
                    // the listener.
                    val pickerListener = DoorOpenDelayPickListener(minList, secList, cameraV2SettingActivity, deviceId, 4)
                    val build: OptionsPickerView<String>? = PickerBuilders.createOptionsPicker(cameraV2SettingActivity, pickerListener)
                        .setLabels(cameraV2SettingActivity.getString(R.string.min), cameraV2SettingActivity.getString(R.string.sec), null)
                        .build()
                    build?.setNPicker(minList, secList, null)
                    build?.show()
                }
            }
            6 -> {
                val text = first as String
                val cameraV2SettingActivity = second as CameraV2SettingActivity
                ClipboardUtils.copyText(text, cameraV2SettingActivity)
                val string = cameraV2SettingActivity.getString(R.string.has_copy)
                cameraV2SettingActivity.showToast(string)
            }
            // DevLogAdapter's static showPicDialog gets the adapter and the log row that was
            // tapped.
            7 -> DevLogAdapter.showPicDialog(first as DevLogAdapter, second as DevLogBean)
            8 -> {
                val commandResult = first as CommandResult
                val imageView = second as ImageView
                val deviceBean = commandResult.deviceBean
                // Switch toggle for a row's device. A second tap on the same device id within the
                // default window is ignored, and the flipped selection on the image is the wanted
                // state.
                if (!DoubleClickChecker.isDoubleClickByDefault(deviceBean.id)) {
                    imageView.isSelected = !imageView.isSelected
                    // Writes the new state to the bean, 01 when selected and 02 otherwise, before
                    // any command is sent.
                    deviceBean.kgstatus = if (!imageView.isSelected) "02" else "01"
                    // Without speed, mode and temperature only the plain switch command is sent.
                    val speed = deviceBean.speed
                    // When speed, model and temperature are all null or blank, only the bare
                    // command is sent and the handler returns. Any of them with text leads to the
                    // full command.
                    if (speed == null || speed.isBlank()) {
                        val model = deviceBean.model
                        if (model == null || model.isBlank()) {
                            val temperature = deviceBean.temperature
                            if (temperature == null || temperature.isBlank()) {
                                if (imageView.isSelected) {
                                    SocketManager.sender.sendCommand(deviceBean.macaddress, deviceBean.zj_type, deviceBean.subnum, "")
                                    return
                                }
                                SocketManager.sender.sendCommand(deviceBean.macaddress, deviceBean.zj_type, deviceBean.subnum, "")
                                return
                            }
                        }
                    }
                    try {
                        // The full command joins speed plus 61 (on) or 60 (off), then 00 plus
                        // model, then temperature times ten as an upper-case hex short. For
                        // example, temperature 24 adds the hex of 240.
                        val speedCode = deviceBean.speed + (if (imageView.isSelected) "61" else "60")
                        val modelCode = "00" + deviceBean.model
                        val temperature = deviceBean.temperature
                        val temperatureCode = if (temperature != null && temperature.length > 0)
                            // toInt throws on text that is not a whole number, such as 24.5. The
                            // catch then sends the bare command for the new state.
                            AppLinkUtils.toHexShortUpper(temperature.toInt() * 10) else ""
                        val command = "" + speedCode + modelCode + temperatureCode
                        KLog.e("", command)
                        SocketManager.sender.sendCommand(deviceBean.macaddress, deviceBean.zj_type, deviceBean.subnum, command)
                    } catch (e: Exception) {
                        if (imageView.isSelected) {
                            SocketManager.sender.sendCommand(deviceBean.macaddress, deviceBean.zj_type, deviceBean.subnum, "")
                        } else {
                            SocketManager.sender.sendCommand(deviceBean.macaddress, deviceBean.zj_type, deviceBean.subnum, "")
                        }
                        e.printStackTrace()
                    }
                }
            }
            9 -> {
                val baseBindingActivity = first as BaseBindingActivity<*>
                val jsonResultBeanNew = second as JsonResultBeanNew<*>
                // A null data field, or a null url, is passed on as null to WebActivity, which
                // gets the protocol title either way.
                val signAgreementBean = jsonResultBeanNew.data as SignAgreementBean?
                val url = signAgreementBean?.url
                val protocolFw = baseBindingActivity.getString(R.string.protocol_fw)
                WebActivity.start(baseBindingActivity, url, protocolFw)
            }
            10 -> {
                val mProgressDialog = first as CommonProgressDialog
                // The cancel listener may be null. When it is set, it is told first, and the
                // progress dialog closes either way.
                val searchState = second as CancelListener?
                searchState?.onCancel()
                mProgressDialog.dismiss()
            }
            11 -> {
                val deviceAirPurifier2Activity = first as DeviceAirPurifier2Activity
                @Suppress("UNCHECKED_CAST")
                val list = second as List<String>
                // A child lock value of 01 blocks changes with a toast and no picker. The speed
                // picker below shows the list passed in, and AirPurifierOptionListener with code 2
                // gets the pick.
                if (deviceAirPurifier2Activity.deviceBean?.child_lock == "01") {
                    deviceAirPurifier2Activity.showToastRes(R.string.air_purifier_unlock)
                } else {
                    val optionListener = AirPurifierOptionListener(deviceAirPurifier2Activity, 2)
                    val build: OptionsPickerView<String>? = PickerBuilders.createOptionsPicker(deviceAirPurifier2Activity, optionListener).build()
                    build?.setTitleText(deviceAirPurifier2Activity.getString(R.string.ir_ac_speed))
                    build?.setPicker(list)
                    build?.show()
                }
            }
            12 -> {
                val deviceAirPurifier2Activity = first as DeviceAirPurifier2Activity
                @Suppress("UNCHECKED_CAST")
                val title = second as Ref.ObjectRef<String>
                // On/off picker with close at index 0 and open at index 1. Its title is the
                // ObjectRef's element as it is at click time, and AirPurifierOptionListener with
                // code 0 gets the index.
                if (deviceAirPurifier2Activity.deviceBean?.child_lock == "01") {
                    deviceAirPurifier2Activity.showToastRes(R.string.air_purifier_unlock)
                } else {
                    val airPurifierOptionListener = AirPurifierOptionListener(deviceAirPurifier2Activity, 0)
                    val build: OptionsPickerView<String>? = PickerBuilders.createOptionsPicker(deviceAirPurifier2Activity, airPurifierOptionListener).build()
                    build?.setTitleText(title.element)
                    build?.setPicker(listOf(deviceAirPurifier2Activity.getString(R.string.close), deviceAirPurifier2Activity.getString(R.string.open)))
                    build?.show()
                }
            }
            13 -> {
                val deviceBean = first as DeviceBean?
                val deviceSettingActivity = second as DeviceSettingActivity
                // A null bean does nothing. A type starting with 80 opens the local-MAC screen,
                // and any other type opens the detail screen of the factory device; in both cases
                // the settings screen then closes.
                if (deviceBean != null) {
                    val device = DeviceFactory.getDevice(deviceBean.type)
                    // orEmpty makes a null type miss the 80 check and go to the factory device's
                    // detail screen.
                    if (deviceBean.type.orEmpty().startsWith("80", false)) {
                        DeviceLocalMacActivity.start(deviceSettingActivity, deviceBean)
                        deviceSettingActivity.finish()
                    } else {
                        device.onClickToDetail(deviceSettingActivity, deviceBean)
                        deviceSettingActivity.finish()
                    }
                }
            }
            14 -> {
                val device = first as Device
                val deviceSettingActivity = second as DeviceSettingActivity
                // Types "", "12" and "57" use config mode 2, "80" opens the Wi-Fi backup screen, all others mode 5.
                val type = device.type
                // The hash only picks a branch. The string check inside each branch decides, so a
                // type whose hash matches but whose text differs still gets mode 5. Every call
                // passes false and 8, and only the mode changes between 2 and 5.
                val hashCode = type.hashCode()
                if (hashCode == 1553) {
                    if (type == "") {
                        NetConfigManagerActivity.start(deviceSettingActivity, device.type, false, 2, 8)
                    } else {
                        NetConfigManagerActivity.start(deviceSettingActivity, device.type, false, 5, 8)
                    }
                } else if (hashCode != 1569) {
                    if (hashCode != 1698) {
                        if (hashCode == 1784) {
                            if (type == "80") {
                                // The Wi-Fi backup screen gets the settings screen's own
                                // deviceBean under DEVICE_BEAN, not the Device passed in as first.
                                val deviceBean = deviceSettingActivity.deviceBean
                                val intent = Intent(deviceSettingActivity, WifiBackupActivity::class.java)
                                intent.putExtra("DEVICE_BEAN", deviceBean)
                                deviceSettingActivity.startActivity(intent)
                            } else {
                                NetConfigManagerActivity.start(deviceSettingActivity, device.type, false, 5, 8)
                            }
                        } else {
                            NetConfigManagerActivity.start(deviceSettingActivity, device.type, false, 5, 8)
                        }
                    } else {
                        if (type == "57") {
                            NetConfigManagerActivity.start(deviceSettingActivity, device.type, false, 2, 8)
                        } else {
                            NetConfigManagerActivity.start(deviceSettingActivity, device.type, false, 5, 8)
                        }
                    }
                } else {
                    if (type == "12") {
                        NetConfigManagerActivity.start(deviceSettingActivity, device.type, false, 2, 8)
                    } else {
                        NetConfigManagerActivity.start(deviceSettingActivity, device.type, false, 5, 8)
                    }
                }
            }
            15 -> {
                val text = first as String
                val deviceSettingActivity = second as DeviceSettingActivity
                ClipboardUtils.copyText(text, deviceSettingActivity)
                val string = deviceSettingActivity.getString(R.string.has_copy)
                deviceSettingActivity.showToast(string)
            }
            16 -> {
                val deviceSpotLightAdvanceActivity = first as DeviceSpotLightAdvanceActivity
                val dialog = second as BottomSheetDialog
                deviceSpotLightAdvanceActivity.applyColorPreviews()
                dialog.dismiss()
            }
            17 -> {
                val deviceWifiSettingActivity = first as DeviceWifiSettingActivity
                val device = second as Device
                // The Wi-Fi settings screen always starts network setup in mode 5, whatever the
                // type, with the same false and 8 as above.
                NetConfigManagerActivity.start(deviceWifiSettingActivity, device.type, false, 5, 8)
            }
            18 -> {
                val text = first as String
                val deviceWifiSettingActivity = second as DeviceWifiSettingActivity
                ClipboardUtils.copyText(text, deviceWifiSettingActivity)
                val string = deviceWifiSettingActivity.getString(R.string.has_copy)
                deviceWifiSettingActivity.showToast(string)
            }
            19 -> {
                val sceneType = first as String?
                val sceneTipActivity = second as SceneTipActivity
                // Scene types "1", "2" and "3" each start a new scene named work, go home or
                // sleep, with an empty second argument, and then close the tip screen. Any other
                // type, null included, does nothing.
                when (sceneType) {
                    "1" -> {
                        val sceneWork = sceneTipActivity.getString(R.string.scene_work)
                        NetSceneActivity.start(sceneTipActivity, sceneWork, "")
                        sceneTipActivity.finish()
                    }
                    "2" -> {
                        val sceneGoHome = sceneTipActivity.getString(R.string.scene_go_home)
                        NetSceneActivity.start(sceneTipActivity, sceneGoHome, "")
                        sceneTipActivity.finish()
                    }
                    "3" -> {
                        val sceneSleep = sceneTipActivity.getString(R.string.scene_sleep)
                        NetSceneActivity.start(sceneTipActivity, sceneSleep, "")
                        sceneTipActivity.finish()
                    }
                }
            }
            else -> {
                val splashActivity = first as SplashActivity
                val url = second as String?
                MainActivity.start4(splashActivity, 11)
                WebActivity.start(splashActivity, url, null)
                splashActivity.finish()
            }
        }
    }
}
