package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import zhy.iot.R

/**
 * Result handler for a member edit. Success shows a toast but stays on the screen, and errors go
 * to NetClient.handleError.
 */
class FamilyMemberObserver(val activity: FamilyMemberDetailActivity) : Observer<Any> {
    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(t: Any) {
        val resultBean = t as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
            activity.showToast(activity.getString(R.string.change_success))
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

}
