/*
 * Handles the two buttons of the add-device screen, chosen by action: 0 opens a help page, and any
 * other value checks the name and password fields and then registers the camera. Registration
 * first writes settings to the camera through the native helpers and reboots it. Then, unless the
 * tap came too soon after the previous one, it sends the add request and passes the result to
 * AddDeviceObserver. Loading is switched on here and switched off in that observer's onError or
 * onComplete.
 */
package ipcamera.activity

import android.view.View
import anetwork.channel.aidl.ResultCheckerShortcuts
import app.camera.device.NativeCameraHelper
import com.utils.DoubleClickChecker
import com.utils.SpUtils
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import vstc2.nativecaller.NativeCaller
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.databinding.VstcActivityAddDeviceBinding
import zhy.iot.web.WebActivity

class AddDeviceClickListener(@JvmField val activity: VstcAddDeviceActivity, @JvmField val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> WebActivity.startHelp(activity, "https://app.example/Web/Help/help_doc?dev_type=56")
            else -> {
                // The checks run in order, so only the first failing field gets a toast: an empty
                // name is reported before an empty password.
                if (binding.deviceNameInput.text.isNullOrEmpty()) {
                    activity.showToast(activity.getString(R.string.config_edit_device_name))
                } else if (binding.devicePwdInput.text.isNullOrEmpty()) {
                    activity.showToast(activity.getString(R.string.camera_reset_pwd))
                } else {
                    // A password of 1 to 7 characters gets the same toast as an empty one, so the
                    // shortest accepted password is 8 characters.
                    if (binding.devicePwdInput.text != null && binding.devicePwdInput.text!!.length < 8) {
                        activity.showToast(activity.getString(R.string.camera_reset_pwd))
                    } else {
                        setLoading(true)
                        // Without a device id nothing is written, rebooted or sent.
                        val did = activity.deviceDid
                        if (did != null) {
                            NativeCameraHelper.setFactoryParams(did, "888888")
                            // The password is saved locally under a key joined from "CameraPwd"
                            // and the device id, before it is pushed to the camera.
                            SpUtils.putValue(
                                null,
                                androidx.compose.ui.graphics.vector.CommandJoiner.join("CameraPwd", activity.deviceDid),
                                binding.devicePwdInput.text.toString()
                            )
                            NativeCameraHelper.setUserSettings(activity.deviceDid, (binding.devicePwdInput.text).toString())
                            // The reboot is requested after the new user settings are pushed.
                            NativeCaller.PPPPRebootDevice(activity.deviceDid)
                            // A fast repeated tap still runs the camera-side steps above; only the
                            // server request is skipped.
                            if (!DoubleClickChecker.isFastDoubleClick()) {
                                val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                                val params = SignedParams()
                                ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, params, "userid", "macaddress", did)
                                params.putParam("parentid", "")
                                params.putParam("type", activity.deviceType)
                                params.putParam("title", (binding.deviceNameInput.text).toString())
                                params.putParam("subnum", "")
                                // The request goes through autoDisposeSingle with the activity.
                                // AddDeviceObserver then reads the password field again from the
                                // screen.
                                AppLinkUtils.autoDisposeSingle(
                                    service.addDeviceWithToken(
                            CameraV2Helpers.buildMap(params, "fenlunum", "", "subid", "")
                                    ),
                                    activity
                                ).subscribe(AddDeviceObserver(activity))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the activity's binding on each access instead of keeping its own copy.
     */
    private val binding: VstcActivityAddDeviceBinding
        get() = activity.binding

    private fun setLoading(loading: Boolean) {
        activity.setLoading(loading)
    }
}
