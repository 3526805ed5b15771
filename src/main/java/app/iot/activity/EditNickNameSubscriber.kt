package app.iot.activity

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class EditNickNameSubscriber(private val activity: EditNickNameActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    /**
     * The toast and finish happen only when ResultCheckerShortcuts.isSuccess accepts the result; otherwise, as on error, the
     * screen stays open for another try.
     */
    override fun onNext(t: Any) {
        val result = t as JsonResultBean<*>
        if (ResultCheckerShortcuts.isSuccess(result, "resultBean", result)) {
            activity.showToast(activity.getString(R.string.change_success))
            activity.finish()
        }
    }
}
