/*
 * Handles the reply to a create-family request from an RxJava stream. When
 * CameraV2Helpers.checkResult accepts the reply, it shows a success toast and closes the activity.
 * Errors go to NetClient.handleError, and subscribing only logs.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog

import network2.NetClient
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import zhy.iot.R

class FamilyCreateObserver(val activity: FamilyCreateActivity) :
    ResultObserver<JsonResultBeanNew<*>> {
    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }

    override fun onNext(jrbn: JsonResultBeanNew<*>) {
        // When checkResult returns false, nothing happens here and the screen stays open.
        if(CameraV2Helpers.checkResult(jrbn, "resultBean", jrbn)){
            activity.showToast(activity.getString(R.string.add_success))
            activity.finish()
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
