/*
 * Finishes a family switch. When the response passes CameraV2Helpers.checkResult and familyId is
 * non-null, familyId becomes BaseApplication.appKey. Every outcome, errors included, ends in
 * goToActivity(activity, 2).
 */
package app.login

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import ipcamera.util.CameraV2Helpers
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.base.BaseApplication
import zhy.iot.push.UmpushActivity

class FamilyIdObserver(val familyId: String?, val activity: UmpushActivity) : ResultObserver<Any> {

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        o as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(o, "resultBean", o)) {
            // A null familyId leaves the current appKey unchanged, even on success.
            if (familyId != null) {
                BaseApplication.appKey = familyId
            }
        }

        UmpushActivity.goToActivity(activity, 2)
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        UmpushActivity.goToActivity(activity, 2)
    }

}
