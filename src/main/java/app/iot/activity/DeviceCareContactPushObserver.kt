/*
 * Observes push-setting replies on the care contact screen. A reply reloads the member list, and
 * an error goes to NetClient.handleError. Every kind value takes the same path in each callback.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver

class DeviceCareContactPushObserver(private val activity: DeviceCareContactActivity, private val kind: Int) : ResultObserver<Any>{
    override fun onComplete() {
        when(kind){
            0 -> {
                KLog.e()
            }
            else -> {
                KLog.e()
            }
        }
    }
    override fun onError(e: Throwable) {
        when(kind){
            0 -> {
                NetClient.handleError(e)
            }
            else -> {
                NetClient.handleError(e)
            }
        }
    }
    override fun onNext(o: Any) {
        when(kind){
            0 -> {
                // The cast throws ClassCastException if the reply is not a JsonResultBeanNew. The
                // members reload without any check of the result code.
                o as JsonResultBeanNew<*>
                activity.loadMembers()
            }
            else -> {
                o as JsonResultBeanNew<*>
                activity.loadMembers()
            }
        }
    }
    override fun onSubscribe(d: Disposable) {
        when(kind){
            else -> {
            }
        }
    }
}
