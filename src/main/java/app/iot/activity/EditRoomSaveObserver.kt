/*
 * Receives the reply to saving a room edit in EditRoomActivity. A result that passes checkResult
 * shows change_success and asks HomeNewFragment to refresh the home page. onNext does not clear
 * the loading indicator; onError and onComplete clear it, so it stays on until the stream ends.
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

class EditRoomSaveObserver(
    val activity: EditRoomActivity
) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        var jrbn = o as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(jrbn, "resultBean", jrbn)) {
            activity.showToast(activity.getString(R.string.change_success))
            HomeNewFragment.postHomePageUpdate()
        }
    }

    override fun onError(e: Throwable) {
        activity.setLoading(false)
        NetClient.handleError(e)
    }

    override fun onComplete() {
        activity.setLoading(false)
    }
}
