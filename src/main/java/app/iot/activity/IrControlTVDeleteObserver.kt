package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network2.NetClient
import zhy.iot.R

/**
 * Delete result for IrControlTVActivity. It reads the older JsonResultBean through checkBaseResult
 * and closes the screen only on success.
 */
class IrControlTVDeleteObserver(val activity: IrControlTVActivity) : Observer<Any> {
    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(t: Any) {
        val baseResultBean = t as JsonResultBean<*>
        if (NetClient.checkBaseResult(baseResultBean)) {
            activity.showToast(activity.getString(R.string.del_success))
            activity.finish()
        }
    }

    override fun onSubscribe(d: Disposable) {
    }

}
