/*
 * Observes the family-name edit request. When CameraV2Helpers.checkResult accepts the
 * JsonResultBeanNew, it shows a success toast, posts a home page update and finishes
 * FamilySettingActivity; a rejected result does nothing here, and errors go to
 * NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import iot.fragment.HomeNewFragment

class FamilyNameEditObserver(val activity: FamilySettingActivity) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val result = o as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(result, "resultBean", result)) {
            activity.showToast(activity.getString(R.string.change_success))
            HomeNewFragment.Companion.postHomePageUpdate()
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }
}
