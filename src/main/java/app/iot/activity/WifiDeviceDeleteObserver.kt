/*
 * Handles the reply to a Wi-Fi device delete request made from DeviceWifiSettingActivity. A
 * successful result clears local traces of the device, shows a toast and opens MainActivity with
 * code 23, and an unsuccessful one does nothing. Errors go to NetClient.handleError, while
 * subscribe and complete only log.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.base.DeviceCache
import zhy.iot.bean.Device
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.TypeGateway
import zhy.iot.bean.TypeMac
import zhy.iot.bean.TypeWifi

class WifiDeviceDeleteObserver(val activity: DeviceWifiSettingActivity) : ResultObserver<Any> {
    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(value: Any) {
        val entity = value as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(entity, "resultBean", entity)) {
            val device: Device? = DeviceFactory.getDevice(activity.deviceBean?.type)
            // Cache and resend cleanup run only for Mac, Wifi and Gateway device types; other
            // types skip straight to the toast.
            if (device is TypeMac || device is TypeWifi || device is TypeGateway) {
                DeviceCache.getInstance().removeDevice(activity.deviceBean)
                SocketManager.removeResend(activity.deviceBean?.macaddress, activity.deviceBean?.type)
            }
            activity.showToast(activity.getString(R.string.del_success))
            MainActivity.start4(activity, 23)
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
