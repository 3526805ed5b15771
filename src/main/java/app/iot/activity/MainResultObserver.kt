/*
 * Handles the device query response for MainActivity. Any emitted value sets networkConnected and
 * macLinkChecked to true. A result that passes NetClient.checkResult is then saved by
 * MainActivity.saveQueryDevice on a new thread, with the instant flag passed through.
 */
package app.iot.activity

import observer.ResultObserver
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient

class MainResultObserver(
    private val activity: MainActivity,
    private val instant: Boolean
) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val resultBean = o as JsonResultBeanNew<*>
        KLog.e()
        // Both flags are set before the result check, so a response that fails the check still
        // sets them.
        activity.networkConnected = true
        activity.macLinkChecked = true
        if (NetClient.checkResult(resultBean)) {
            // A plain Thread runs the save off the calling thread, and nothing here waits for it
            // to finish.
            Thread {
                MainActivity.saveQueryDevice(resultBean, instant)
            }.start()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }
}
