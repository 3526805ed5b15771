package app.iot.activity

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

/**
 * push is the push value chosen before the request. It is written to deviceBean only after a
 * successful result.
 */
class DeviceLockObserver(
    private val activity: DeviceLock2Activity,
    private val push: String?
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onNext(t: Any) {
        val resultBean = t as JsonResultBean<*>
        // onNext casts to JsonResultBean. The push update and success toast happen only when ResultCheckerShortcuts.isSuccess
        // returns true.
        if (ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            activity.deviceBean?.push = push
            activity.showToast(activity.getString(R.string.control_success))
        }
    }
}
