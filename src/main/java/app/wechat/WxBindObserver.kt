/*
 * Reports the result of binding a WeChat account. A passing check shows the bind_success toast and
 * closes WXEntryActivity. An error goes to NetClient.handleError and then closes it.
 */
package app.wechat

import android.widget.Toast
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.wxapi.WXEntryActivity

class WxBindObserver(val activity: WXEntryActivity) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        o as JsonResultBean<*>
        // A failed check does nothing, so the activity stays open with no message.
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(o, "resultBean", o)) {
            Toast.makeText(activity, activity.getString(R.string.bind_success), Toast.LENGTH_LONG).show()
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        activity.finish()
    }

    override fun onComplete() {
        KLog.e()
    }
}
