/*
 * Handles the result of a WeChat unbind request: on success it shows a toast, marks any cached
 * user info as not bound and relabels the WeChat field, while errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class WechatUnbindObserver(private val activity: AccountEditActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        // A value that is not a JsonResultBean throws here, and a result that fails the success
        // check changes nothing on screen.
        val resultBean = o as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            activity.showToast(activity.getString(R.string.unbind_success))
            if (activity.userInfo != null) {
                activity.userInfo!!.bind_wechat = 0
            }
            activity.binding.tvWechat.text = activity.getString(R.string.unbind)
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }

}
