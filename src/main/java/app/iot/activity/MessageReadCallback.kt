/*
 * Observes the request that marks messages as read and, once the server reports success, mirrors
 * it in the list. A null message means the whole list was marked, otherwise only the given
 * MessageBean is. The adapter is then redrawn and HomeNewFragment is told to refresh the home
 * page.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.adapter.MessageAdapter
import zhy.iot.bean.MessageBean
import iot.fragment.HomeNewFragment

class MessageReadCallback(
    private val message: MessageBean?,
    private val activity: MessageActivity
) : ResultObserver<Any> {

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(resultDataWrapper: Any) {
        val resultBean = resultDataWrapper as JsonResultBean<*>
        val adapter: MessageAdapter = activity.adapter
        // On failure nothing changes locally, so the unread flags stay as they were.
        if (!anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) return
        val msg = message
        // no single message given: mark every message as read
        if (msg == null) {
            val list = adapter.data
            for (i in list) {
                i.unread = "0"
            }
            adapter.notifyDataSetChanged()
        } else {
            msg.unread = "0"
            adapter.notifyDataSetChanged()
        }
        HomeNewFragment.postHomePageUpdate()
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
