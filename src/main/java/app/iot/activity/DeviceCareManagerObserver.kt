package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import zhy.iot.R
import zhy.iot.databinding.ActivityDeviceCareManager2Binding

/**
 * Result handler for the care settings request. The refresh spinner stops on both completion and
 * error, and the screen closes only when the result passes the check.
 */
class DeviceCareManagerObserver(val activity: DeviceCareManagerUserActivity) : Observer<Any> {
    override fun onComplete() {
        (activity.binding as ActivityDeviceCareManager2Binding).refreshLayout.isRefreshing = false
    }

    override fun onError(e: Throwable) {
        (activity.binding as ActivityDeviceCareManager2Binding).refreshLayout.isRefreshing = false
        NetClient.handleError(e)
    }

    override fun onNext(t: Any) {
        // Any emitted item other than JsonResultBeanNew throws ClassCastException here.
        val baseResultBean = t as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(baseResultBean, "resultBean", baseResultBean)) {
            activity.showToastRes(R.string.set_success)
            activity.finish()
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

}
