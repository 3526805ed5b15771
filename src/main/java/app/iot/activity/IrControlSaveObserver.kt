package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import eventbus.LiveEventBus
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.base.DeviceCache
import zhy.iot.bean.IrConfigBean

/**
 * Result of editing a remote's name and code on IrControlAddEditActivity: on success the remote's
 * screen gets the new name ("InfraredName"), the device list of config.macaddress is fetched
 * again and the screen closes.
 */
class IrControlSaveObserver(val activity: IrControlAddEditActivity, val config: IrConfigBean) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        t as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(t, "resultBean", t)) {
            activity.showToast(activity.getString(R.string.save_success))
            LiveEventBus.get("InfraredName").post(activity.binding.etName.text.toString())
            DeviceCache.getInstance().fetchDeviceList(config.macaddress)
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
