/*
 * After an accepted reply from the VRV list screen, it sends command "5A" carrying index through
 * SocketManager, refetches the activity's device by id into DeviceCache and opens the room screen
 * for the returned device id. Loading is cleared on error and on completion.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.AppLinkUtils
import zhy.iot.SocketManager
import zhy.iot.base.DeviceCache
import zhy.iot.bean.AddDeviceBean

class VrvListObserver(private val activity: DeviceVrvListActivity, private val index: Int) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        o as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(o, "resultBean", o)) {
            // The command goes to the mac address and type of the activity's deviceBean, and
            // either of these may be null.
            SocketManager.sendCommand02(
                activity.deviceBean?.macaddress,
                activity.deviceBean?.type,
                "5A",
                AppLinkUtils.toHexByteUpper(index),
                null
            )
            DeviceCache.getInstance().fetchDevice(activity.deviceBean?.id)
            // A null data field passes a null deviceId to startForAddDevice.
            val deviceId = (o.data as AddDeviceBean?)?.deviceid
            DeviceMagRoomActivity.startForAddDevice(activity, deviceId)
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        activity.setLoading(false)
    }

    override fun onComplete() {
        KLog.e()
        activity.setLoading(false)
    }
}
