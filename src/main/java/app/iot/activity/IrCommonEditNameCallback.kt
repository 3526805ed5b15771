/*
 * Observes the network call that renames an infrared device and reacts to its result. On a
 * successful response it broadcasts the new name from the activity's name field on the
 * InfraredName event channel. It then reloads the device list for the device's MAC address, shows
 * a toast and closes the activity, while errors go to NetClient.handleError.
 */
package app.iot.activity

import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.base.DeviceCache

class IrCommonEditNameCallback(private val activity: IrCommonEditNameActivity) : ResultObserver<Any> {

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(resultDataWrapper: Any) {
        val resultBean = resultDataWrapper as JsonResultBean<*>
        // A response that fails the success check ends here, leaving the activity open and nothing
        // posted.
        if (!anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) return
        val channel = LiveEventBusCore.get().with("InfraredName", Any::class.java)
        channel.post(activity.getBinding().etName.text.toString())
        DeviceCache.getInstance().fetchDeviceList(activity.bean?.macaddress)
        activity.showToast(activity.getString(R.string.save_success))
        activity.finish()
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
