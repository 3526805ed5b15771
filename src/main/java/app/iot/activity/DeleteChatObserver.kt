/*
 * Handles the server reply to deleting a chat entry in DeviceCareChatActivity. When
 * CameraV2Helpers.checkResult accepts the result, it shows a success toast and removes the adapter
 * row at the position given at construction. Errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DeleteChatObserver(
    val chatActivity: DeviceCareChatActivity,
    val position: Int
) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        // The cast throws ClassCastException if the emitted item is not a JsonResultBeanNew.
        var jrbn = o as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(jrbn, "resultBean", jrbn)) {
            chatActivity.showToastRes(R.string.del_success)
            chatActivity.adapter.remove(position)
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
