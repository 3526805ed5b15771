/*
 * Handles a dialog click on IrCommonActivity, with the action value choosing one of two paths.
 * Action 0 builds signed params holding the session user id and the device's remote_id, calls
 * deleteHwDeviceWithToken, and subscribes IrCommonDeleteObserver to the Single once
 * AppLinkUtils.autoDisposeSingle has wrapped it with the activity. Any other action resets the
 * learn state and sends a fixed command through SocketManager with the device's MAC address,
 * zj_type and id.
 */
package app.iot.activity

import android.content.DialogInterface
import com.socks.library.KLog
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.SocketManager
import zhy.iot.base.BaseApplication

class IrCommonDialogListener(private val activity: IrCommonActivity<*>, private val action: Int) : DialogInterface.OnClickListener {
    override
    fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                val service: IotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val params: SignedParams = SignedParams()
                CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
                // A null device puts a null remote_id into the params.
                params.putParam("id", activity.device?.remote_id)
                val responseObjSingle =
                    service.deleteHwDeviceWithToken(params.buildSignedParams())
                AppLinkUtils.autoDisposeSingle(
                    responseObjSingle, activity
                ).subscribe(IrCommonDeleteObserver(activity))
            }
            else -> {
                // The learn state is reset before the command is sent.
                activity.resetLearnState()
                val sender = SocketManager
                val mac = activity.device?.macaddress
                val zj_type = activity.device?.zj_type
                // zj_type fills both type arguments of sendCmdWithoutCheck.
                val zj_type2 = zj_type
                val cmd = "06"
                val data = "020200000000"
                // This path sends the local id, while the delete path sends remote_id.
                val remote_id = activity.device?.id
                KLog.e()
                sender.sendCmdWithoutCheck(mac, "02", zj_type, zj_type2, "00", cmd, data, remote_id)
            }
        }
    }
}
