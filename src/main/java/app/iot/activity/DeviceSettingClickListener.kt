/*
 * Dispatches clicks on the device settings screen, with the kind given at construction choosing
 * the action. Most kinds open another screen and pass the current deviceBean or its id. Others
 * show dialogs whose buttons go to DeviceSettingDialogListener, subscribe the user to the device,
 * or decide whether the firmware entry shows the version dialog at once or first requests a
 * version list. Branches read activity.deviceBean when the click happens, not at construction, so
 * they use whichever device is loaded at that moment.
 */
package app.iot.activity

import android.content.Intent
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceFactory
import iot.fragment.SceneDialogFragment
import zhy.iot.web.WebActivity

class DeviceSettingClickListener(private val activity: DeviceSettingActivity, private val kind: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(kind){
            0 -> {
                val resource: String? = activity.deviceBean?.id
                val group: String? = activity.deviceBean?.groupid
                DeviceMagRoomActivity.startForRoom(activity, resource, group)
            }
            1 -> {
                run {
                    // When isOnline is false, only the offline notice is shown and no version
                    // request is made.
                    if (!activity.isOnline) {
                        // The dialog cannot be dismissed with back or an outside touch. Its only
                        // button is a NoOpDialogClickListener.
                        MaterialAlertDialogBuilder(activity).setCancelable(false).setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.device_not_online))
                            .setPositiveButton(activity.getString(R.string.is_yes), NoOpDialogClickListener(21))
                            .create().show()
                    } else {
                        if (activity.deviceBean == null) {
                            // With no device loaded, the version dialog opens without checking
                            // fz_count.
                            activity.showVersionDialog()
                        } else {
                            // fz_count is parsed as an integer, and the version list is fetched
                            // only when it is above 1. For example, "2" fetches the list, while
                            // "1" or an empty value shows the dialog directly. A non-numeric value
                            // makes parseInt throw NumberFormatException.
                            val ret = activity.deviceBean!!.fz_count
                            if (ret != null && ret.isNotEmpty()) {
                                // Several firmware parts: fetch the version list first
                                if (Integer.parseInt(ret) > 1) {
                                    val apiService = NetClient.getInstance()
                                        .retrofit.create(IotApiService::class.java)
                                    val params = SignedParams()
                                    CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
                                    params.putParam("deviceid", activity.deviceBean?.id)
                                    params.putParam("zj_type", activity.deviceBean?.zj_type)
                                    params.putParam("dev_type", activity.deviceBean?.type)

                                    // The version list reply goes to DeviceSettingVersionObserver,
                                    // and this branch does not call showVersionDialog itself.
                                    AppLinkUtils.autoDisposeSingle(apiService.getVersionList(params.buildSignedParams()),activity)?.subscribe(
                                        DeviceSettingVersionObserver(activity)
                                    )
                                } else {
                                    activity.showVersionDialog()
                                }
                            } else {
                                activity.showVersionDialog()
                            }
                        }
                    }
                }
            }
            2 -> {
                run {
                    val deviceId = activity.deviceBean?.id
                    val title = activity.deviceBean?.title
                    DevLogActivity.start(activity, deviceId, title)
                }
                return
            }
            3 -> {
                val device = DeviceFactory.getDevice(activity.deviceBean?.type)
                HardwareSceneActivity.start(activity, activity.deviceBean)
                return
            }
            4 -> {
                DeviceAdvanceSettingActivity.start(activity, activity.deviceBean)
            }
            5 -> {
                run {
                    // While an update is running, exitPending is set before the user is asked. The
                    // dialog's yes and cancel buttons go to DeviceSettingDialogListener kinds 2
                    // and 3. With no update running, the screen closes at once.
                    if (activity.updating) {
                        activity.exitPending = true
                        MaterialAlertDialogBuilder(activity).setCancelable(false).setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.tip_updating))
                            .setPositiveButton(activity.getString(R.string.is_yes), DeviceSettingDialogListener(activity,2))
                            .setNegativeButton(activity.getString(R.string.is_cancel), DeviceSettingDialogListener(activity,3))
                            .create().show()
                    } else {
                        activity.finish()
                    }
                }
                return
            }
            6 -> {
                run {
                    // Only these three zj_type values open the rate-change screen. Any other
                    // value, or a null deviceBean, shows the not-supported toast.
                    if (activity.deviceBean?.zj_type == "52" || activity.deviceBean?.zj_type == "54" || activity.deviceBean?.zj_type == "5F") {
                        activity.startActivity(Intent(activity, ChangeRateActivity::class.java).putExtra(ChangeRateActivity.KEY_DEVICE, activity.deviceBean))
                    } else {
                        activity.showToast(activity.getString(R.string.gateway_not_support))
                    }
                }
                return
            }
            7 -> {
                val type: String? = activity.deviceBean?.type
                // When the device type is null, no help page opens.
                if (type != null) {
                    WebActivity.startHelp(activity, "https://docs.example/Web/Help/help_doc?dev_type=$type")
                }
            }
            8 -> {
                // Deleting asks first. Yes goes to DeviceSettingDialogListener kind 1, and cancel
                // only closes the dialog. When no device is loaded, the click does nothing.
                if (activity.deviceBean != null) {
                    MaterialAlertDialogBuilder(activity).setCancelable(false).setMessage(activity.getString(R.string.is_del_device))
                        .setPositiveButton(activity.getString(R.string.is_yes), DeviceSettingDialogListener(activity,1))
                        .setNegativeButton(activity.getString(R.string.is_cancel), NoOpDialogClickListener(21))
                        .create().show()
                }
                return
            }
            9 -> {
                EditDeviceNameActivity.start(activity,activity.deviceBean?.id)
            }
            10 -> {
                SceneDialogFragment.newInstance(activity.deviceBean).show(activity.supportFragmentManager, "")
            }
            11 -> {
                DeviceSubTypeSelectActivity.start(activity, activity.deviceBean)
            }
            12 -> {
                val context = activity
                val intent = Intent(context, DeviceMultiControlEditActivity::class.java)
                intent.putExtra("DEVICE_BEAN", activity.deviceBean)

                context.startActivity(intent)
            }
            13 -> {
                run {
                    // The subscription runs only when both the device and its id are non-null.
                    // Otherwise the click does nothing.
                    activity.deviceBean?.id?.let { BaseBindingActivity.subscribeUserDevice(activity, it, 2) }
                }
            }
            else -> {
                // Any kind outside 0 to 13 opens batch deletion of sub-devices for the current
                // device.
                val context = activity
                val intent = Intent(context, BatchDeleteSubDeviceActivity::class.java)
                intent.putExtra("DEVICE_BEAN", activity.deviceBean)
                context.startActivity(intent)
            }
        }
    }
}
