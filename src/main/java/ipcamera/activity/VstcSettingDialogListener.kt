/*
 * Acts on a settings dialog's OK button according to the action number it was built with. It reads
 * the device, UID and password from the activity it holds, and reaches the server or the native
 * camera client through static helpers.
 */
package ipcamera.activity

import android.content.DialogInterface
import app.camera.device.NativeCameraHelper
import com.utils.SpUtils
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import vstc2.nativecaller.NativeCaller
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication

/**
 * The OK buttons of the settings screen's dialogs: 2 deletes the device from the account, any
 * other action connects to the camera again.
 */
class VstcSettingDialogListener(private val activity: VstcSettingActivity, private val action: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            2 -> {
                val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val params = SignedParams()
                params.putParam("userid", BaseApplication.userId)
                params.putParam("deviceid", activity.deviceBean?.id)
                // The user and device ids go into SignedParams and are signed before the request;
                // the Single is passed with the activity to AppLinkUtils.autoDisposeSingle, and
                // DeleteDeviceObserver gets the server's answer.
                AppLinkUtils.autoDisposeSingle(service.deleteDeviceWithToken(params.buildSignedParams()), activity)
                    .subscribe(DeleteDeviceObserver(activity))
            }

            else -> {
                activity.setLoading(true, null, null)
                // The old P2P link to this UID is stopped before connecting again. A password
                // saved under "CameraPwd" plus the UID is used ahead of the activity's own.
                NativeCaller.StopPPPP(activity.deviceUid)
                NativeCameraHelper.connectDevice(activity.deviceUid, SpUtils.getString2(null, "CameraPwd" + activity.deviceUid) ?: activity.password)
            }
        }
    }
}
