/*
 * Dialog button handler for one message row in MessageActivity, where mode chooses the action for
 * the message at position. Modes 0, 1 and 2 call MessageActivity.markRead with "1", "2" or "3".
 * Any other mode sends a hideMessage request built from the session's user id and the message id,
 * and a MessageObserver handles the reply. The which argument is not used.
 */
package app.iot.activity

import android.content.DialogInterface
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.chad.library.adapter.base.BaseQuickAdapter
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication
import zhy.iot.bean.MessageBean

class MessageItemClickListener(
    private val activity: MessageActivity, 
    private val adapter: BaseQuickAdapter<*, *>, 
    private val position: Int, 
    private val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                // If the item is not a MessageBean the cast yields null, and a null id is passed
                // on to markRead.
                val msg = adapter.getItem(position) as? MessageBean
                MessageActivity.markRead(activity, msg?.getId(), "1")
            }
            1 -> {
                val msg = adapter.getItem(position) as? MessageBean
                MessageActivity.markRead(activity, msg?.getId(), "2")
            }
            2 -> {
                val msg = adapter.getItem(position) as? MessageBean
                MessageActivity.markRead(activity, msg?.getId(), "3")
            }
            else -> {
                val msg = adapter.getItem(position) as? MessageBean
                val msgId = msg?.getId()
                // A new service proxy is created from the shared Retrofit instance on every click.
                val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                // The request is wrapped by AppLinkUtils.autoDisposeSingle with the activity
                // before subscribing. msgId may be null here when the item is not a MessageBean.
                AppLinkUtils.autoDisposeSingle(
                    service.hideMessage(
                        ResultCheckerShortcuts.putUserIdAndBuild(
                            BaseApplication.session, 
                            SignedParams(), 
                            "userid", "msgid", msgId
                        ), 
                        BaseApplication.apiVersion
                    ),
                    activity
                ).subscribe(MessageObserver(activity))
            }
        }
    }
}
