/*
 * Serves as an androidx lifecycle Observer for the search screen, and kind decides how each value
 * is read. Kind 0 takes search results and adds each non-null device ID to foundDevices. Any other
 * kind takes connection notices. Types 0 and 7 are rebroadcast as a "drop" intent carrying param,
 * and that param then picks the next step: move on to add-device or network config, or reset the
 * native library and offer a reconnect. It can also report an error, report the device offline, or
 * note a reconnect. A type 5 notice with param -2 tears down the connection and reports an error.
 */
package ipcamera.activity

import android.content.Intent
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.ConfirmDialogListener
import com.utils.DialogActionListener
import app.camera.device.MsgNotify
import app.camera.device.NativeCameraHelper
import app.camera.device.SearchResultParams
import ipcamera.util.CameraV2AddDeviceActivity
import ipcamera.util.CameraV2NetConfigActivity
import vstc2.nativecaller.NativeCaller
import zhy.iot.R

/**
 * kind is fixed per instance, so one observer handles only search results or only connection
 * notices.
 */
class VstcSearchEventObserver(private val activity: VstcSearchDeviceActivity, private val kind: Int) :
    Observer<Any> {
    override fun onChanged(o: Any) {
        when (kind) {
            // 搜索结果
            0 -> {
                val bean = o as SearchResultParams
                // A null strDeviceID returns early and adds nothing.
                activity.foundDevices.add(bean.strDeviceID ?: return)
            }

            // 设备连接状态
            else -> {
                val bean = o as MsgNotify
                KLog.d("IotApp", "type:" + bean.type + " param:" + bean.param)
                if (bean.type == 0 || bean.type == 7) {
                    // The broadcast goes out before the handling below, so receivers see every
                    // type 0 or 7 param, including ones with no branch here.
                    val ifdrop = Intent("drop")
                    ifdrop.putExtra("ifdrop", bean.param)
                    activity.sendBroadcast(ifdrop)
                }
                // This check stands apart from the type 0 and 7 handling, which a type 5 notice
                // never reaches.
                if (bean.type == 5 && bean.param == -2) {
                    // The stream is stopped before the connection, the same order used in every
                    // teardown in this class.
                    NativeCaller.StopPPPPLivestream(bean.did)
                    NativeCaller.StopPPPP(bean.did)
                    activity.setLoading(false)
                    try {
                        MaterialAlertDialogBuilder(activity).setCancelable(false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.camera_connect_error))
                            .setPositiveButton(activity.getString(R.string.is_yes), SearchDeviceDialogClickListener(activity ,4))
                            .create().show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Params with no branch below, such as 1, 5 or 9, only produce the broadcast
                // above.
                if (bean.type == 0 || bean.type == 7) {
                    when (bean.param) {
                        // 进入添加设备或配网页面
                        0, 2 -> {
                            activity.setLoading(false)
                            // The add-device screen gets deviceDid from the activity, while
                            // network config gets the did from the notice itself.
                            if (activity.notIpcDevice) {
                                CameraV2AddDeviceActivity.start(activity, activity.deviceDid, activity.cameraType)
                                activity.finish()
                            } else {
                                CameraV2NetConfigActivity.start(activity, bean.did, activity.cameraType, false)
                                activity.finish()
                            }
                        }
                        // 连接失败，重新初始化并提示重连
                        3, 4, 7 -> {
                            activity.showToast(activity.getString(R.string.camera_connect_fail))
                            // The toast shows first. The native layer is then freed and
                            // re-initialised before this device's stream and connection are
                            // stopped.
                            NativeCaller.Free()
                            NativeCameraHelper.initNativeLibrary(activity)
                            activity.setLoading(false)
                            NativeCaller.StopPPPPLivestream(bean.did)
                            NativeCaller.StopPPPP(bean.did)
                            try {
                                // Yes goes to ConfirmDialogListener with the notice's did and 2.
                                // Cancel goes to DialogActionListener with 4, the same action the
                                // offline dialog uses.
                                MaterialAlertDialogBuilder(activity).setCancelable(false)
                                    .setTitle(activity.getString(R.string.tip))
                                    .setMessage(activity.getString(R.string.is_reconnect_camera))
                                    .setPositiveButton(activity.getString(R.string.is_yes), ConfirmDialogListener(bean.did ,2))
                                    .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(4))
                                    .create().show()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // 连接出错
                        8 -> {
                            // Param 8 shows the same error message as type 5 with -2, but its yes
                            // button uses listener action 5 instead of 4.
                            NativeCaller.StopPPPPLivestream(bean.did)
                            NativeCaller.StopPPPP(bean.did)
                            activity.setLoading(false)
                            try {
                                MaterialAlertDialogBuilder(activity).setCancelable(false)
                                    .setTitle(activity.getString(R.string.tip))
                                    .setMessage(activity.getString(R.string.camera_connect_error))
                                    .setPositiveButton(activity.getString(R.string.is_yes), SearchDeviceDialogClickListener(activity ,5))
                                    .create().show()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // 设备离线
                        6 -> {
                            // The offline dialog has only a yes button, wired to
                            // DialogActionListener with 4.
                            NativeCaller.StopPPPPLivestream(bean.did)
                            NativeCaller.StopPPPP(bean.did)
                            activity.setLoading(false)
                            try {
                                MaterialAlertDialogBuilder(activity).setCancelable(false)
                                    .setTitle(activity.getString(R.string.tip))
                                    .setMessage(activity.getString(R.string.camera_offline))
                                    .setPositiveButton(activity.getString(R.string.is_yes), DialogActionListener(4))
                                    .create().show()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // 重新连接中
                        11 -> {
                            // Reconnecting only toasts and hides loading, and nothing is torn
                            // down.
                            activity.showToast(activity.getString(R.string.camera_reconnecting))
                            activity.setLoading(false)
                        }
                    }

                }
            }
        }

    }
}
