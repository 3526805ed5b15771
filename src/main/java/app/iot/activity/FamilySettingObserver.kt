/*
 * Handles the reply to a family settings change. On a passing result it toasts success, asks the
 * home page to update, empties the device cache and closes the activity. A failed check does
 * nothing, and errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.base.DeviceCache
import iot.fragment.HomeNewFragment

class FamilySettingObserver(val activity: FamilySettingActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        // The cast throws ClassCastException if the stream emits anything other than
        // JsonResultBeanNew.
        t as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(t, "resultBean", t)) {
            activity.showToast(activity.getString(R.string.control_success))
            HomeNewFragment.postHomePageUpdate()
            DeviceCache.getInstance().clearAll()
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }

}
