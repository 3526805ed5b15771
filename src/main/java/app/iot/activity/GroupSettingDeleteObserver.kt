/*
 * Reacts to the reply of a device delete request from the group setting screen. Once checkResult
 * accepts it, the device is removed from local state where needed, a success toast shows and
 * MainActivity.start4 is opened with 23.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.TypeGateway
import zhy.iot.bean.TypeMac
import zhy.iot.bean.TypeWifi

class GroupSettingDeleteObserver(private val activity: DeviceGroupSettingActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        o as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(o, "resultBean", o)) {
            val device = DeviceFactory.getDevice(activity.deviceBean?.type)
            // Only these three device kinds are dropped from DeviceCache and have their pending
            // socket resends cleared by mac address and type; other kinds go straight to the
            // toast.
            if (device is TypeMac
                || device is TypeWifi
                || device is TypeGateway
            ) {
                DeviceCache.getInstance().removeDevice(activity.deviceBean)
                SocketManager.removeResend(
                    activity.deviceBean?.macaddress,
                    activity.deviceBean?.type
                )
            }
            activity.showToast(activity.getString(R.string.del_success))
            MainActivity.start4(activity, 23)
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
