/*
 * Handles the response to an add request from IrCommonActivity, and errors go to
 * NetClient.handleError. On success it shows an add-success toast and asks DeviceCache to fetch
 * the device list again for the current device's MAC address. It then closes the screen.
 */
package app.iot.activity

import anetwork.channel.aidl.ResultChecker
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.base.DeviceCache

class IrCommonAddObserver(private val activity: IrCommonActivity<*>) : ResultObserver<Any> {

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(data: Any?) {
        val resultBean = data as JsonResultBean<*>
        if (ResultChecker.isSuccess(resultBean, "resultBean", resultBean)) {
            activity.showToast(activity.getString(R.string.add_success))
            DeviceCache.getInstance().fetchDeviceList(activity.device?.macaddress)
            activity.finish()
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
