/*
 * Handles the voice-to-text reply for the chat message at the position given at construction.
 * Loading is hidden on both reply and error. On a checked result, an empty text shows a failure
 * toast, while a non-empty text is stored on the message bean, shown in place and cached by
 * im_message_id.
 */
package app.iot.activity

import app.ui.listener.ChatMessageItem
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.Voice2TextBean

class VoiceToTextObserver(
    val activity: DeviceCareChatActivity,
    val position: Int
) : ResultObserver<JsonResultBeanNew<*>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(jrbn: JsonResultBeanNew<*>) {
        KLog.e()
        activity.showLoading(false)
        if (NetClient.checkResult(jrbn)) {
            val voice2TextBean = jrbn.data as Voice2TextBean?
            val text = voice2TextBean?.text
            if (text?.isEmpty() == true) {
                activity.showToastRes(R.string.chat_translate_fail)
            } else if (text != null) {
                (activity.adapter.getItem(position) as ChatMessageItem?)?.apply {
                    bean.showText = true
                    bean.voice2text = text
                    activity.adapter.notifyItemChanged(position)
                    activity.voiceTextCache.put(bean.im_message_id, bean)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        activity.showLoading(false)
        NetClient.onError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
