/*
 * Handles the reply to adding a sub-device from AddSubDeviceActivity. On success it shows a toast,
 * has DeviceCache refetch the device list for the sub-device's mac, opens DeviceMagRoomActivity
 * for the new deviceid and closes the screen. A failed result leaves the screen open without any
 * message, and stream errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.base.DeviceCache

class SubDeviceAddSubscriber(private val activity: AddSubDeviceActivity) :
    ResultObserver<Any> {

    override fun onError(throwable: Throwable) {
        NetClient.handleError(throwable)
    }

    override fun onComplete() {
    }

    override fun onNext(value: Any) {
        val resultBean = value as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            activity.showToast(activity.getString(R.string.add_device_success))
            DeviceCache.getInstance().fetchDeviceList(activity.subDevice?.mac)
            DeviceMagRoomActivity.startForAddDevice(activity, activity.subDevice?.deviceid)
            activity.finish()
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
