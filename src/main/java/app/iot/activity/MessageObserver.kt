package app.iot.activity

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

/**
 * 消息操作请求的回调，成功后提示并刷新消息
 */
class MessageObserver(val activity: MessageActivity) : ResultObserver<JsonResultBean<*>> {
    override fun onComplete() {
        KLog.e()
    }

    override fun onError(throwable: Throwable) {
        // Errors go only to NetClient.handleError. There is no toast and no reload here.
        NetClient.handleError(throwable)
    }

    /**
     * The toast and reload run only when ResultCheckerShortcuts.isSuccess returns true. Any other result, null included, is
     * ignored without feedback.
     */
    override fun onNext(resultBean: JsonResultBean<*>) {
        if (ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            activity.showToast(activity.getString(R.string.control_success))
            activity.loadMessages()
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

}
