/*
 * Handles the reply to a send-code request from DeviceCareContactSosActivity. A reply that
 * NetClient.checkResult accepts shows a toast, makes codeText unclickable and starts a
 * SosCodeTimer. Errors go to NetClient.handleError, and subscribe and complete only log.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref.LongRef
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DeviceCareContactSosCodeObserver(private val activity: DeviceCareContactSosActivity) :
    ResultObserver<Any> {

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onNext(o: Any) {
        o as JsonResultBeanNew<*>
        if (NetClient.checkResult(o)) {
            activity.showToastRes(R.string.control_send_success)
            activity.codeText?.isClickable = false
            // The timer gets a mutable LongRef starting at 120200 rather than a plain value, and
            // whatever start() returns is kept in the activity's countDownTimer.
            val leftTimes = LongRef()
            leftTimes.element = 120200L
            activity.countDownTimer =
                SosCodeTimer(leftTimes, activity).start()
        }

    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }


}
