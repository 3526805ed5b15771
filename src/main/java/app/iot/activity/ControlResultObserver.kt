/*
 * Handles the reply to a control request for MessageActivity. Only a result that passes
 * CameraV2Helpers.checkResult shows the toast and reloads messages; a rejected result does nothing
 * here.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R

/**
 * 具体动作：收到 [JsonResultBeanNew] 响应且校验通过时，显示 [R.string.control_success] Toast，并调用
 *          [MessageActivity.loadMessages] 刷新列表。
 *          onError 统一委托 [NetClient.handleError]，onComplete/onSubscribe 仅打印日志。
 */
class ControlResultObserver(private val activity: MessageActivity) : ResultObserver<Any> {
    override fun onComplete() {
        KLog.e()
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(result: Any?) {
        // The cast is non-null, so a null result or one of another type throws before checkResult
        // runs.
        val resultBean = result as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
            activity.showToast(activity.getString(R.string.control_success))
            activity.loadMessages()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }
}
