/*
 * Handles the reply to adding an infrared remote configuration. A passing result toasts success,
 * refetches the cached device list for the config's MAC address and opens IrControlTypeActivity.
 * The add/edit activity is not finished here. Failed checks are silent.
 */
package app.iot.activity

import android.content.Intent
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.base.DeviceCache
import zhy.iot.bean.IrConfigBean

class IrAddObserver(val activity: IrControlAddEditActivity, val config: IrConfigBean) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        t as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(t, "resultBean", t)) {
            activity.showToast(activity.getString(R.string.add_success))
            // The refetch is keyed by config.macaddress, the address carried in the added
            // configuration.
            DeviceCache.getInstance().fetchDeviceList(config.macaddress)
            activity.startActivity((Intent(activity, IrControlTypeActivity::class.java)))
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
