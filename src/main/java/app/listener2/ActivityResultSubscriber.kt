/*
 * Observes a network result: a value that passes CameraV2Helpers.checkResult opens MainActivity
 * through start4 with a null second argument, errors go to NetClient.handleError, and completion
 * does nothing.
 */
package app.listener2

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import app.iot.activity.MainActivity
import zhy.iot.base.BaseBindingActivity

class ActivityResultSubscriber(val activity: BaseBindingActivity<*>) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(bean: Any) {
        // Any value that is not a JsonResultBeanNew throws ClassCastException here, before the
        // check runs.
        val result = bean as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(result, "resultBean", result)) {
            MainActivity.start4(activity, null)
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {

    }
}
