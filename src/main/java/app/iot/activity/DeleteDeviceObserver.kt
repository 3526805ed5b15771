package app.iot.activity

import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.TypeGateway
import zhy.iot.bean.TypeMac
import zhy.iot.bean.TypeWifi

/**
 * The answer to deleting a device from its settings screen: on success a host (MAC, Wi-Fi or
 * gateway device) leaves the local cache and the resend list, and the user goes back to the main
 * screen.
 */
class DeleteDeviceObserver(private val activity: DeviceSettingActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(value: Any) {
        if (!NetClient.checkResult(value)) return
        val device = DeviceFactory.getDevice(activity.deviceBean?.type)
        if (device is TypeMac || device is TypeWifi || device is TypeGateway) {
            DeviceCache.getInstance().removeDevice(activity.deviceBean)
            SocketManager.removeResend(activity.deviceBean?.macaddress, activity.deviceBean?.type)
        }
        activity.showToast(activity.getString(R.string.del_success))
        MainActivity.start4(activity, 23)
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
