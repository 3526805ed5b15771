package app.iot.activity

import android.content.DialogInterface
import anetwork.channel.aidl.ResultCheckerShortcuts
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.SocketManager
import zhy.iot.base.BaseApplication

/**
 * Dialog answers of the Wi-Fi device settings screen, by [code]: 2 the update finished (the device
 * is fetched again), 3 leave during an update, 4 stay, 5 delete the device, 8 the mesh mode picked
 * (item 0 single, 1 master, 2 sub, 3 independent, the codes the device reports them by).
 */
class DeviceWifiDialogClickListener(
    private val activity: DeviceWifiSettingActivity,
    private val code: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (code) {
            2 -> activity.fetchDeviceInfo(activity.deviceBean?.id)
            3 -> activity.finish()
            4 -> activity.dialogShown = false
            5 -> {
                val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val params = ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, SignedParams(), "userid", "deviceid", activity.deviceBean?.id)
                AppLinkUtils.autoDisposeSingle(service.deleteDeviceWithToken(params), activity)
                    .subscribe(WifiDeviceDeleteObserver(activity))
            }
            else -> {
                if (which < 0) return
                val device = activity.deviceBean
                SocketManager.sendCommand03(
                    device?.macaddress, device?.zj_type, device?.type, "07",
                    AppLinkUtils.toHexByteUpper(which)
                )
            }
        }
    }
}
