/*
 * Handles a settings response for DeviceCareManagerSleepActivity. When CameraV2Helpers.checkResult
 * accepts it, the set-success toast is shown and bindConfig is called. The refresh spinner is
 * stopped on error and on completion.
 */
package app.iot.activity

import observer.ResultObserver
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import zhy.iot.R
import zhy.iot.databinding.ActivityDeviceCareManagerSleepBinding
import ipcamera.util.CameraV2Helpers

class SleepManagerSetObserver(private val activity: DeviceCareManagerSleepActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val resultBean = o as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
            activity.showToastRes(R.string.set_success)
            // bindConfig runs only after a passing check, so a rejected response leaves the shown
            // configuration as it was.
            activity.bindConfig()
        }
    }

    override fun onError(e: Throwable) {
        // onError stops the spinner itself and does not depend on onComplete being called.
        activity.binding.refreshLayout.isRefreshing = false
        NetClient.handleError(e)
    }

    override fun onComplete() {
        activity.binding.refreshLayout.isRefreshing = false
    }
}
