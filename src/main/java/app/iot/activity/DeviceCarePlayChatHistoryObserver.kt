/*
 * Scans a chat history result for the first audio message whose sender is not the session's own
 * account, and stores it on DeviceCarePlayActivity as currentImMessage. It then shows or hides
 * binding.v according to that message's is_play flag. A result rejected by checkResult2 returns
 * before anything is changed.
 */
package app.iot.activity

import android.view.View
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import network2.NetClient
import zhy.iot.base.BaseApplication
import zhy.iot.bean.ImMessageBean

class DeviceCarePlayChatHistoryObserver(private val activity: DeviceCarePlayActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        val jrlbn = t as JsonResultListBeanNew<*>

        if (!CameraV2Helpers.checkResult2(jrlbn, "resultBean", jrlbn)) {
            return
        }
        val data = jrlbn.data
        if (data != null) {
            val list = data.list
            if (list != null && list.size > 0) {
                // 找到第一条非本人发送的语音消息
                for (item in list) {
                    // Every list item is cast to ImMessageBean; any other item type throws.
                    val messageBean = item as ImMessageBean
                    if (messageBean.message_type == "audio") {
                        if (!CameraV2Helpers.isCurrentAccount(BaseApplication.session, messageBean.sender_id)) {
                            // If no item matches, currentImMessage keeps its earlier value, and
                            // the visibility below follows that earlier message.
                            activity.currentImMessage = messageBean
                            break
                        }
                    }
                }
            }
        }

        // Only "0" shows the view and only "1" hides it. Any other value, or a null message,
        // leaves visibility as it was.
        if (activity.currentImMessage?.is_play == "0") {
            activity.getBinding().v.visibility = View.VISIBLE
        }
        if (activity.currentImMessage?.is_play == "1") {
            activity.getBinding().v.visibility = View.GONE
        }

    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }
}
