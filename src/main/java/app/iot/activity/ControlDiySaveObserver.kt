/*
 * Handles the DIY control save request for ControlDiyActivity: a response passing
 * NetClient.checkBaseResult refreshes the cached device list for the activity's mac, shows a toast
 * and closes the screen, and errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient as RetrofitClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.base.DeviceCache

class ControlDiySaveObserver(private val activity: ControlDiyActivity) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(obj: Any) {
        val response = obj as JsonResultBean<*>
        // A failed check ends here with no toast or finish, leaving the screen open.
        if (RetrofitClient.checkBaseResult(response)) {
            activity.run {
                DeviceCache.getInstance().fetchDeviceList(mac)
                showToast(activity.getString(R.string.save_success))
                finish()
            }
        }
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
