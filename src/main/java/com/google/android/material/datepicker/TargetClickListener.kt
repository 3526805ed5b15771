/*
 * Turns one click into one of many screen actions: [kind] picks the branch, and [target] is cast
 * to the type that branch needs, so a kind paired with the wrong target fails with
 * ClassCastException at click time. Most branches only close a screen, dismiss a dialog or open
 * another screen. Others first check the input, then put the user id and their own fields into a
 * SignedParams, send it through the Retrofit IotApiService wrapped by
 * AppLinkUtils.autoDisposeSingle against the activity, and hand the reply to an observer class.
 * The VRV branch sends device commands over SocketManager instead. Two branches cycle a chart
 * through stored data sets by bumping a counter kept on the activity.
 */
package com.google.android.material.datepicker

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.graphics.vector.CommandJoiner
import anetwork.channel.aidl.ResultCheckerShortcuts
import app.camera.device.NativeCameraHelper
import com.github.mikephil.charting.data.LineData as ChartData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet as ChartDataSet
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.ConfirmDialogListener
import com.utils.DoubleClickChecker
import com.utils.PickerBuilders
import com.utils.SpUtils
import ipcamera.activity.ActivityResultObserver
import ipcamera.activity.VstcSetPwdActivity
import ipcamera.util.CameraV2Helpers
import ipcamera.util.CameraV2Manager
import ipcamera.util.CameraV2SetPwdActivity
import ipcamera.util.RebootTask
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import vstc2.nativecaller.NativeCaller
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.AddDeviceSearchActivity
import app.iot.activity.ControlDetailActivity
import app.iot.activity.ControlDetailDialogListener
import app.iot.activity.DevLogActivity
import app.iot.activity.DevLogDateSetListener
import app.iot.activity.DeviceAirSwitchPlanActivity
import app.iot.activity.DeviceAirSwitchPlanListActivity
import app.iot.activity.DeviceAirSwitchStatisticsActivity
import app.iot.activity.DeviceCareContactActivity
import app.iot.activity.DeviceCareContactSosActivity
import app.iot.activity.DeviceCareRemindEditActivity
import app.iot.activity.DeviceCareRemindListActivity
import app.iot.activity.DeviceCareServiceActivity
import app.iot.activity.DeviceCommonActivity
import app.iot.activity.DeviceGroupMeshActivity
import app.iot.activity.DeviceKwHStatisticsActivity
import app.iot.activity.DeviceLocalMacActivity
import app.iot.activity.DeviceLockUserMagActivity
import app.iot.activity.DeviceLockUserMagListener
import app.iot.activity.DeviceMultiControlActivity
import app.iot.activity.DeviceMultiControlObserver
import app.iot.activity.DeviceSettingActivity
import app.iot.activity.DeviceSpotLightMeshDelMasterActivity
import app.iot.activity.DeviceSubTypeSelectActivity
import app.iot.activity.DeviceVrvListActivity
import app.iot.activity.DeviceWifiSettingActivity
import app.iot.activity.GroupMeshObserver
import app.iot.activity.GroupMeshDevicesObserver
import app.iot.activity.IrCommonAirActivity
import app.iot.activity.IrCommonDvdActivity
import app.iot.activity.NoOpDialogClickListener
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.AirSwitchKwHPlanBean
import zhy.iot.bean.SceneBean
import zhy.iot.bean.VrvBean
import zhy.iot.push.UmpushActivity

/**
 * Click listener shared by several screens; [kind] selects the handler and [target] is its target.
 */
class TargetClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    /**
     * Any kind outside 1 to 27, including 0 and negatives, falls into the else branch at the end,
     * which requires an IrCommonDvdActivity target.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Camera password change on the older camera screen. It needs a non-empty field of at
            // least 8 characters and a known camera id; a short or empty field shows a hint toast
            // instead.
            1 -> {
                val activity = target as VstcSetPwdActivity
                val text: CharSequence? = activity.binding.etPassword.text
                // Null or empty text goes to the outer else, which shows the same hint as a
                // password that is too short.
                if (text != null && text.length != 0) {
                    val text1: CharSequence? = activity.binding.etPassword.text
                    // The field is read again here. 1 to 7 characters only show the hint, so a
                    // password is accepted from 8 characters up.
                    if (text1 != null && text1.length < 8) {
                        activity.showToast(activity.getString(R.string.camera_reset_pwd))
                    } else if (activity.cameraDid != null) {
                        val pwd = activity.binding.etPassword.text.toString()
                        // XOR the password with the key, then Base64 it for the request
                        val sb = StringBuilder("")
                        for (i in pwd.indices) {
                            sb.append((pwd[i].code xor ""[i].code).toChar())
                        }
                        // The device id for the request comes from the activity, while the camera
                        // id is used for the local cache, the native call and the reboot below.
                        val deviceId = activity.deviceId
                        // Android's Base64.DEFAULT does not set NO_WRAP, so the encoded devpwd
                        // ends with a line break. The XORed text is turned into UTF-8 bytes before
                        // it is encoded.
                        val enPwd = Base64.encodeToString(sb.toString().toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                        val api = NetClient.getInstance().retrofit.create(
                            IotApiService::class.java,
                        )
                        val signedParams = SignedParams()
                        // Puts userid and deviceid into the params. Every param must be in place
                        // before buildSignedParams is called in the request below, because only
                        // then are they signed.
                        ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.Companion, signedParams, "userid", "deviceid", deviceId)
                        signedParams.putParam("devpwd", enPwd)
                        // The steps below do not wait for or depend on this reply. The password is
                        // cached, the camera reboots and the screen closes even if the server
                        // later rejects the change. ActivityResultObserver with code 1 handles the
                        // reply.
                        AppLinkUtils.autoDisposeSingle(
                            api.setDevicePasswordWithToken(signedParams.buildSignedParams()),
                            activity,
                        ).subscribe(
                            ActivityResultObserver(activity, 1),
                        )
                        // Caches the plain new password under a key made by joining "CameraPwd"
                        // and the camera id. Case 2 builds the same key form by plain
                        // concatenation.
                        SpUtils.putValue(
                            null,
                            CommandJoiner.join("CameraPwd", activity.cameraDid),
                            activity.binding.etPassword.text.toString(),
                        )
                        // Gives the new password to the native camera layer before the reboot
                        // command that follows.
                        NativeCameraHelper.setUserSettings(
                            activity.cameraDid,
                            activity.binding.etPassword.text.toString(),
                        )
                        NativeCaller.PPPPRebootDevice(activity.cameraDid)
                        // The success toast and finish() come at once, before the server has
                        // answered, so the user sees success even if the request fails later.
                        activity.showToast(activity.getString(R.string.change_success))
                        activity.finish()
                    }
                } else {
                    activity.showToast(activity.getString(R.string.camera_reset_pwd))
                }
            }
            // The same flow for the newer camera screen, with three differences: the reply goes to
            // ActivityResultObserver with code 3, the password is cached under "CameraPwd" plus
            // the camera id, and the reboot is a RebootTask posted to CameraV2Manager rather than
            // native calls.
            2 -> {
                val activity = target as CameraV2SetPwdActivity
                val text: CharSequence? = activity.binding.etPassword.text
                if (text != null && text.length != 0) {
                    val text1: CharSequence? = activity.binding.etPassword.text
                    if (text1 != null && text1.length < 8) {
                        activity.showToast(activity.getString(R.string.camera_reset_pwd))
                    } else if (activity.cameraDid != null) {
                        val pwd = activity.binding.etPassword.text.toString()
                        // XOR the password with the key, then Base64 it for the request
                        val sb = StringBuilder("")
                        for (i in pwd.indices) {
                            sb.append((pwd[i].code xor ""[i].code).toChar())
                        }
                        val deviceId = activity.deviceId
                        val enPwd = Base64.encodeToString(sb.toString().toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                        val api = NetClient.getInstance().retrofit.create(
                            IotApiService::class.java,
                        )
                        val signedParams = SignedParams()
                        ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.Companion, signedParams, "userid", "deviceid", deviceId)
                        signedParams.putParam("devpwd", enPwd)
                        AppLinkUtils.autoDisposeSingle(
                            api.setDevicePasswordWithToken(signedParams.buildSignedParams()),
                            activity,
                        ).subscribe(
                            ActivityResultObserver(activity, 3),
                        )
                        // The value saved is pwd, the plain field text read earlier, not the
                        // encoded enPwd.
                        SpUtils.putValue(null, "CameraPwd" + activity.cameraDid, pwd)
                        // The reboot work is queued through CameraV2Manager with the new password
                        // and 2, and this click does not wait for it.
                        CameraV2Manager.post(RebootTask(pwd, 2))
                        activity.showToast(activity.getString(R.string.change_success))
                        activity.finish()
                    }
                } else {
                    activity.showToast(activity.getString(R.string.camera_reset_pwd))
                }
            }
            // The target may be any Context; only an Activity is finished, and any other context
            // is left alone.
            3 -> {
                val context = target as Context
                if (context is Activity) {
                    context.finish()
                }
            }
            // Runs a scene over the socket with a message of the form scene#<userId>#<sceneId>.
            // For example, user 7 and scene 42 send "scene#7#42", and a null scene id leaves the
            // last field empty.
            4 -> {
                val sceneBean = target as SceneBean
                val sceneId = sceneBean.id ?: ""
                KLog.e()
                SocketManager.sendMessage("scene#" + BaseApplication.currentUserId() + "#" + sceneId)
            }
            // On/off toggle for a VRV unit. A second tap on the same device id within the
            // checker's default window is ignored before anything changes.
            5 -> {
                val vrvBean = target as VrvBean
                if (!DoubleClickChecker.isDoubleClickByDefault(vrvBean.deviceBean?.id)) {
                    // The selected state is flipped first. Everything below reads the new value as
                    // the wanted state: selected means on.
                    view.isSelected = !view.isSelected
                    // A unit that is not added yet is addressed by its position as an upper-case
                    // hex byte, and gets no state stored on the bean. An added unit is addressed
                    // by its subnum.
                    if (!vrvBean.isAdd) {
                        if (view.isSelected) {
                            SocketManager.sendCommandF2(
                                vrvBean.deviceBean?.macaddress,
                                vrvBean.deviceBean?.zj_type,
                                AppLinkUtils.toHexByteUpper(vrvBean.position),
                                "",
                            )
                        } else {
                            SocketManager.sendCommandF2(
                                vrvBean.deviceBean?.macaddress,
                                vrvBean.deviceBean?.zj_type,
                                AppLinkUtils.toHexByteUpper(vrvBean.position),
                                "",
                            )
                        }
                    } else {
                        // Stores the new switch state on the shared device bean: selected gives
                        // 01, unselected gives 02. A later refresh of the row reads this value.
                        vrvBean.deviceBean?.kgstatus = if (!view.isSelected) "02" else "01"
                        val speed = vrvBean.deviceBean?.speed
                        // The bare command is sent and the handler returns only when speed, model
                        // and temperature are all null or blank. If any one of them has text, the
                        // code falls through to the full command.
                        if (speed == null || speed.isBlank()) {
                            val model = vrvBean.deviceBean?.model
                            if (model == null || model.isBlank()) {
                                val temperature = vrvBean.deviceBean?.temperature
                                if (temperature == null || temperature.isBlank()) {
                                    if (view.isSelected) {
                                        SocketManager.sendCommandF2(
                                            vrvBean.deviceBean?.macaddress,
                                            vrvBean.deviceBean?.zj_type,
                                            vrvBean.deviceBean?.subnum,
                                            "",
                                        )
                                        return
                                    }
                                    SocketManager.sendCommandF2(
                                        vrvBean.deviceBean?.macaddress,
                                        vrvBean.deviceBean?.zj_type,
                                        vrvBean.deviceBean?.subnum,
                                        "",
                                    )
                                    return
                                }
                            }
                        }
                        // The full command is speed plus 61 (on) or 60 (off), then 00 plus model,
                        // then temperature times ten in lower-case hex. For example, speed 02, on,
                        // model 01 and temperature 26 give 0261, then 0001, then the hex of 260.
                        try {
                            val switchPart = vrvBean.deviceBean?.speed + (if (view.isSelected) "61" else "60")
                            val modelPart = "00" + vrvBean.deviceBean?.model
                            var temperaturePart = ""
                            val temperature = vrvBean.deviceBean?.temperature
                            if (temperature != null && temperature.length > 0) {
                                // toInt throws on text that is not a whole number, such as 24.5.
                                // The catch then sends the bare command for the new state in place
                                // of the full one.
                                temperaturePart = AppLinkUtils.toHexByteLower(temperature.toInt() * 10)
                            }
                            val command = "" + switchPart + modelPart + temperaturePart
                            KLog.e("", command)
                            SocketManager.sendCommandF2(
                                vrvBean.deviceBean?.macaddress,
                                vrvBean.deviceBean?.zj_type,
                                vrvBean.deviceBean?.subnum,
                                command,
                            )
                        } catch (e: Exception) {
                            if (view.isSelected) {
                                SocketManager.sendCommandF2(
                                    vrvBean.deviceBean?.macaddress,
                                    vrvBean.deviceBean?.zj_type,
                                    vrvBean.deviceBean?.subnum,
                                    "",
                                )
                            } else {
                                SocketManager.sendCommandF2(
                                    vrvBean.deviceBean?.macaddress,
                                    vrvBean.deviceBean?.zj_type,
                                    vrvBean.deviceBean?.subnum,
                                    "",
                                )
                            }
                            // The failure is only printed. The bean keeps the kgstatus already
                            // written above.
                            e.printStackTrace()
                        }
                    }
                }
            }
            6 -> (target as BaseBindingActivity<*>).finish()
            // Cases 6 to 9 only close their target, and case 7 dismisses an AlertDialog rather
            // than finishing a screen.
            7 -> (target as AlertDialog).dismiss()
            8 -> (target as UmpushActivity).finish()
            9 -> (target as AddDeviceSearchActivity).finish()
            // Device options menu with three entries: edit, manage room and delete.
            // ControlDetailDialogListener with code 0 gets the picked index, in that order from 0.
            // When apiVersion is "3" or "9", only a no-permission toast is shown.
            10 -> {
                val controlDetailActivity = target as ControlDetailActivity
                if (BaseApplication.apiVersion != "3" && BaseApplication.apiVersion != "9") {
                    MaterialAlertDialogBuilder(controlDetailActivity).setCancelable(true).setTitle(
                        controlDetailActivity.getString(R.string.activity_setting),
                    ).setItems(
                        arrayOf<CharSequence>(
                            controlDetailActivity.getString(R.string.edit_control),
                            controlDetailActivity.getString(R.string.activity_mag_room),
                            controlDetailActivity.getString(R.string.del_device),
                        ),
                        ControlDetailDialogListener(controlDetailActivity, 0),
                    ).create().show()
                } else {
                    controlDetailActivity.showToast(controlDetailActivity.getString(R.string.no_identity))
                }
            }
            11 -> {
                // The date picker opens on the year, month and day stored on the activity, and
                // DevLogDateSetListener gets the pick. DatePickerDialog counts months from 0, so
                // the stored month must be 0 to 11.
                val devLogActivity = target as DevLogActivity
                DatePickerDialog(
                    devLogActivity,
                    DevLogDateSetListener(devLogActivity),
                    devLogActivity.year,
                    devLogActivity.month,
                    devLogActivity.day,
                ).show()
            }
            // Opens the plan editor to add a plan: the plan argument is null, and the current plan
            // list is passed along. Without a device bean the tap does nothing.
            12 -> {
                val planListActivity = target as DeviceAirSwitchPlanListActivity
                val deviceBean = planListActivity.deviceBean
                if (deviceBean != null) {
                    val data: List<AirSwitchKwHPlanBean> = planListActivity.planAdapter.data as List<AirSwitchKwHPlanBean>
                    // The safe cast gives the editor null, not an exception, when the adapter's
                    // list is not an ArrayList.
                    val list = data as? ArrayList<AirSwitchKwHPlanBean>
                    DeviceAirSwitchPlanActivity.start(planListActivity, null, deviceBean, list)
                }
            }
            // Each tap while the chart is shown moves statisticsType on by one and shows just one
            // of four stored data sets. A hidden chart ignores the tap, and the counter does not
            // change.
            13 -> {
                val deviceAirSwitchStatisticsActivity = target as DeviceAirSwitchStatisticsActivity
                val binding = deviceAirSwitchStatisticsActivity.binding
                if (binding.chart.visibility != View.GONE) {
                    deviceAirSwitchStatisticsActivity.statisticsType++
                    val arrayList = ArrayList<ChartDataSet>()
                    // The counter modulo 4 picks the set. For example, a counter of 3 becomes 4,
                    // and 4 % 4 = 0 shows the first set; the next taps give 1, 2 and 3, which show
                    // the second, third and fourth.
                    when (deviceAirSwitchStatisticsActivity.statisticsType % 4) {
                        0 -> {
                            val dataSet = deviceAirSwitchStatisticsActivity.firstDataSet
                            if (dataSet != null) {
                                arrayList.add(dataSet)
                            }
                        }
                        1 -> {
                            val dataSet = deviceAirSwitchStatisticsActivity.secondDataSet
                            if (dataSet != null) {
                                arrayList.add(dataSet)
                            }
                        }
                        2 -> {
                            val dataSet = deviceAirSwitchStatisticsActivity.thirdDataSet
                            if (dataSet != null) {
                                arrayList.add(dataSet)
                            }
                        }
                        3 -> {
                            val dataSet = deviceAirSwitchStatisticsActivity.fourthDataSet
                            if (dataSet != null) {
                                arrayList.add(dataSet)
                            }
                        }
                    }
                    // If the picked set is null, the chart gets data with no sets, so the tap
                    // empties the chart and does not keep the old curve.
                    val chartData = ChartData(arrayList)
                    binding.chart.setData(chartData)
                    // The new data is drawn and then the chart is told its data changed, so it
                    // works out its axes again for the set just loaded.
                    binding.chart.invalidate()
                    binding.chart.notifyDataSetChanged()
                }
            }
            14 -> (target as DeviceCareContactActivity).showInviteDialog()
            15 -> (target as DeviceCareContactSosActivity).showEmergencyInviteDialog()
            16 -> {
                val deviceCareRemindListActivity = target as DeviceCareRemindListActivity
                // itemCount counts every item the adapter holds. This is the number of reminders
                // checked against the limit below.
                val itemCount = deviceCareRemindListActivity.adapter.itemCount
                val vipLevel = deviceCareRemindListActivity.deviceBean?.vip_level ?: ""
                // Number of reminders allowed depends on the VIP level
                val canAdd = when (vipLevel) {
                    "", "0" -> itemCount < 2
                    "1", "2" -> itemCount < 5
                    "3" -> itemCount < 10
                    else -> false
                }
                // Examples of the limit: VIP level 1 with 4 reminders opens the editor, and with 5
                // it shows the upgrade dialog. Level 3 allows up to 9 before adding the tenth, and
                // an unknown level never allows adding.
                if (canAdd) {
                    val deviceBean = deviceCareRemindListActivity.deviceBean
                    if (deviceBean != null) {
                        // A null plan opens the editor to create a new reminder for this device.
                        // Without a device bean nothing opens, even under the limit.
                        DeviceCareRemindEditActivity.start(
                            deviceCareRemindListActivity,
                            deviceBean,
                            null,
                        )
                    }
                } else {
                    // Upgrade prompt. OK goes to ConfirmDialogListener with code 11, which gets
                    // the list screen, and Cancel goes to NoOpDialogClickListener with code 8.
                    MaterialAlertDialogBuilder(deviceCareRemindListActivity).setTitle(
                        R.string.tip,
                    ).setMessage(
                        deviceCareRemindListActivity.getString(R.string.vip_need_upgrade),
                    ).setPositiveButton(
                        R.string.is_ok,
                        ConfirmDialogListener(deviceCareRemindListActivity, 11),
                    ).setNegativeButton(
                        R.string.is_cancel,
                        NoOpDialogClickListener(8),
                    ).create().show()
                }
            }
            17 -> (target as DeviceCareServiceActivity).refreshMessages()
            18 -> {
                // A device with an empty zj_type opens the Wi-Fi settings screen. Any other value,
                // and a null bean, opens the general device settings.
                val deviceCommonActivity = target as DeviceCommonActivity<*>
                if (deviceCommonActivity.deviceBean?.zj_type == "") {
                    DeviceWifiSettingActivity.start(
                        deviceCommonActivity,
                        deviceCommonActivity.deviceBean!!,
                    )
                } else {
                    DeviceSettingActivity.start(
                        deviceCommonActivity,
                        deviceCommonActivity.deviceBean,
                    )
                }
            }
            // Rebuilds the selection from filteredDevices. Each device whose dev_state is 01 goes
            // into deviceList, and its MAC, if not null, goes into cache. Both are cleared first
            // so that picks from an earlier tap do not stay.
            19 -> {
                val deviceGroupMeshActivity = target as DeviceGroupMeshActivity
                val arrayList2 = deviceGroupMeshActivity.deviceList
                arrayList2.clear()
                val cache = deviceGroupMeshActivity.cache
                cache.clear()
                for (deviceBean in deviceGroupMeshActivity.filteredDevices) {
                    if (deviceBean.dev_state == "01") {
                        arrayList2.add(deviceBean)
                        val macaddress = deviceBean.macaddress
                        if (macaddress != null) {
                            cache[macaddress] = ""
                        }
                    }
                }
                // With nothing selected, only a toast is shown. When the screen already has a
                // group (deviceBean set), any count, even one, is added to it. Creating a new
                // group needs two or more devices.
                if (arrayList2.isEmpty()) {
                    deviceGroupMeshActivity.showToastRes(R.string.p_choose_device)
                } else if (deviceGroupMeshActivity.deviceBean != null) {
                    // The ids are joined with a comma after each one, so devices 5 and 9 give
                    // "5,9,", trailing comma included.
                    val sb = StringBuilder("")
                    for (deviceBean in arrayList2) {
                        sb.append(deviceBean.id + ",")
                    }
                    val api = NetClient.getInstance().retrofit.create(
                        IotApiService::class.java,
                    )
                    val signedParams = SignedParams()
                    CameraV2Helpers.putUserId(
                        BaseApplication.Companion,
                        signedParams,
                        "userid",
                    )
                    // group_deviceid names the existing group that receives the devices, and
                    // GroupMeshDevicesObserver with code 0 handles the reply.
                    signedParams.putParam("group_deviceid", deviceGroupMeshActivity.deviceBean?.id)
                    signedParams.putParam("deviceids", sb.toString())
                    AppLinkUtils.autoDisposeSingle(
                        api.addDeviceToGroup(signedParams.buildSignedParams()),
                        deviceGroupMeshActivity,
                    ).subscribe(
                        GroupMeshDevicesObserver(deviceGroupMeshActivity, 0),
                    )
                } else if (arrayList2.size == 1) {
                    // A new group with one device is refused with a toast, and no request is made.
                    deviceGroupMeshActivity.showToastRes(R.string.device_need_more_then_one)
                } else {
                    val sb2 = StringBuilder("")
                    for (deviceBean in arrayList2) {
                        sb2.append(deviceBean.id + ",")
                    }
                    val api2 = NetClient.getInstance().retrofit.create(
                        IotApiService::class.java,
                    )
                    val signedParams2 = SignedParams()
                    CameraV2Helpers.putUserId(
                        BaseApplication.Companion,
                        signedParams2,
                        "userid",
                    )
                    // The new group takes the display name of the screen's meshType as its title
                    // and the meshType itself as group_category. The reply goes to
                    // GroupMeshObserver.
                    signedParams2.putParam(
                        "title",
                        deviceGroupMeshActivity.getTypeName(deviceGroupMeshActivity.meshType),
                    )
                    signedParams2.putParam(
                        "group_category",
                        deviceGroupMeshActivity.meshType,
                    )
                    signedParams2.putParam("deviceids", sb2.toString())
                    AppLinkUtils.autoDisposeSingle(
                        api2.addDevGroup(signedParams2.buildSignedParams()),
                        deviceGroupMeshActivity,
                    ).subscribe(GroupMeshObserver(deviceGroupMeshActivity))
                }
            }
            // Switches between two data sets on each tap while the chart is shown. An even counter
            // shows the primary set and an odd one the secondary. For example, a counter of 4
            // becomes 5 and shows the secondary set.
            20 -> {
                val deviceKwHStatisticsActivity = target as DeviceKwHStatisticsActivity
                val binding2 = deviceKwHStatisticsActivity.binding
                if (binding2.chart.visibility != View.GONE) {
                    deviceKwHStatisticsActivity.statisticsType++
                    val arrayList3 = ArrayList<ChartDataSet>()
                    // A null data set gives an empty chart, in the same way as in the four-set
                    // branch.
                    val statisticsType3 = deviceKwHStatisticsActivity.statisticsType % 2
                    if (statisticsType3 != 0) {
                        if (statisticsType3 == 1) {
                            val secondaryDataSet = deviceKwHStatisticsActivity.secondaryDataSet
                            if (secondaryDataSet != null) {
                                arrayList3.add(secondaryDataSet)
                            }
                        }
                    } else {
                        val primaryDataSet = deviceKwHStatisticsActivity.primaryDataSet
                        if (primaryDataSet != null) {
                            arrayList3.add(primaryDataSet)
                        }
                    }
                    val chartData = ChartData(arrayList3)
                    binding2.chart.setData(chartData)
                    binding2.chart.invalidate()
                    binding2.chart.notifyDataSetChanged()
                }
            }
            21 -> {
                val deviceLocalMacActivity = target as DeviceLocalMacActivity
                // Opens the general settings for this screen's device, as case 26 does for the VRV
                // list screen's device bean.
                DeviceSettingActivity.start(
                    deviceLocalMacActivity,
                    deviceLocalMacActivity.device,
                )
            }
            22 -> {
                val deviceLockUserMagActivity = target as DeviceLockUserMagActivity
                // DeviceLockUserMagListener gets the picked indices of the two columns that are
                // filled in below.
                val picker: OptionsPickerView<String> = PickerBuilders.createOptionsPicker(
                    deviceLockUserMagActivity,
                    DeviceLockUserMagListener(deviceLockUserMagActivity),
                ).setTitleText(deviceLockUserMagActivity.getString(R.string.select_lock_user_num))
                    .build()
                val userTypes = listOf(
                    deviceLockUserMagActivity.getString(R.string.lock_admin),
                    deviceLockUserMagActivity.getString(R.string.lock_user),
                )
                // The second column depends on the first: index 0 (admin) offers numbers 1 to 9,
                // and index 1 (user) offers 10 to 300. The listener gets indices, so the same
                // index means a different number in each list.
                val adminNumbers = (1..9).map { it.toString() }
                val userNumbers = (10..300).map { it.toString() }
                // The nested list must stay in the same order as userTypes, since the picker pairs
                // them by position.
                picker.setPicker(userTypes, listOf(adminNumbers, userNumbers))
                picker.show()
            }
            23 -> {
                val deviceMultiControlActivity = target as DeviceMultiControlActivity
                // Links the screen's device to the one picked in pendingDevice. With nothing
                // picked, only a toast is shown.
                if (deviceMultiControlActivity.pendingDevice == null) {
                    deviceMultiControlActivity.showToastRes(R.string.p_choose_device)
                } else {
                    val api3 = NetClient.getInstance().retrofit.create(
                        IotApiService::class.java,
                    )
                    val signedParams3 = SignedParams()
                    CameraV2Helpers.putUserId(
                        BaseApplication.Companion,
                        signedParams3,
                        "userid",
                    )
                    signedParams3.putParam("deviceid", deviceMultiControlActivity.device?.id)
                    signedParams3.putParam(
                        "link_deviceid",
                        deviceMultiControlActivity.pendingDevice?.id,
                    )
                    // DeviceMultiControlObserver with code 0 handles the reply. Here the device
                    // and the linked device are sent as their ids.
                    AppLinkUtils.autoDisposeSingle(
                        api3.addDeviceLink(signedParams3.buildSignedParams()),
                        deviceMultiControlActivity,
                    ).subscribe(
                        DeviceMultiControlObserver(deviceMultiControlActivity, 0),
                    )
                }
            }
            24 -> {
                val deviceSpotLightMeshDelMasterActivity = target as DeviceSpotLightMeshDelMasterActivity
                var found = false
                // Every entry in tempList with dev_state 01 is logged and sets found. The loop
                // does not stop early and collects nothing.
                for (deviceBean in deviceSpotLightMeshDelMasterActivity.tempList) {
                    if (deviceBean.dev_state == "01") {
                        KLog.e(
                            "",
                            deviceSpotLightMeshDelMasterActivity.device?.title,
                        )
                        found = true
                    }
                }
                // The confirmation dialog appears only if at least one entry is selected.
                // Otherwise a toast asks the user to pick a device.
                if (!found) {
                    deviceSpotLightMeshDelMasterActivity.showToastRes(R.string.p_choose_device)
                } else {
                    // Yes goes to ConfirmDialogListener with code 18, which gets the activity.
                    // Cancel goes to NoOpDialogClickListener with code 23, and the dialog may also
                    // be dismissed.
                    MaterialAlertDialogBuilder(deviceSpotLightMeshDelMasterActivity).setCancelable(true).setTitle(
                        deviceSpotLightMeshDelMasterActivity.getString(R.string.tip),
                    ).setMessage("是否删除选中的主机？").setPositiveButton(
                        deviceSpotLightMeshDelMasterActivity.getString(R.string.is_yes),
                        ConfirmDialogListener(deviceSpotLightMeshDelMasterActivity, 18),
                    ).setNegativeButton(
                        R.string.is_cancel,
                        NoOpDialogClickListener(23),
                    ).create().show()
                }
            }
            // Passes an empty sub-type to the activity's updateSubType.
            25 -> (target as DeviceSubTypeSelectActivity).updateSubType("")
            26 -> {
                val deviceVrvListActivity = target as DeviceVrvListActivity
                DeviceSettingActivity.start(
                    deviceVrvListActivity,
                    deviceVrvListActivity.deviceBean,
                )
            }
            27 -> {
                val irCommonAirActivity = target as IrCommonAirActivity
                // The key dialog is built by the activity's getKeyDialog and shown at once. Case
                // 27 and the else branch differ only in the activity type.
                irCommonAirActivity.getKeyDialog().show()
            }
            else -> {
                // This branch also takes every kind that no case above names, so an unexpected
                // kind fails here with ClassCastException unless the target is an
                // IrCommonDvdActivity.
                val irCommonDvdActivity = target as IrCommonDvdActivity
                irCommonDvdActivity.getKeyDialog().show()
            }
        }
    }
}
