package ipcamera.util

import android.content.DialogInterface
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication

/**
 * The OK buttons of the CameraV2 settings screen's dialogs: 2 deletes the device from the
 * account. The camera commands for 0 (install the firmware found) and 1 (the video format picked)
 * are not known to this app, so those choices only close their dialogs.
 */
class SettingDialogClickListener(private val activity: CameraV2SettingActivity, private val action: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (action == 2) {
            val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val params = SignedParams()
            params.putParam("userid", BaseApplication.userId)
            params.putParam("deviceid", activity.device?.id)
            AppLinkUtils.autoDisposeSingle(service.deleteDeviceWithToken(params.buildSignedParams()), activity)
                .subscribe(DeleteDeviceObserver(activity))
        }
    }
}
