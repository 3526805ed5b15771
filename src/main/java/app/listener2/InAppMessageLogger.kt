/*
 * Logs Umeng in-app message show, click and dismiss events with the raw message under the PushTag
 * tag at error level; it takes no other action and ignores the context.
 */
package app.listener2

import android.content.Context
import com.socks.library.KLog
import com.umeng.message.api.UPushInAppMessageCallback
import com.umeng.message.entity.UMessage

class InAppMessageLogger : UPushInAppMessageCallback {

    override fun onClick(context: Context?, message: UMessage) {
        KLog.e("PushTag", "inapp message click:" + message.getRaw());
    }

    override fun onDismiss(context: Context?, message: UMessage) {
        KLog.e("PushTag", "inapp message dismiss:" + message.getRaw());
    }

    override fun onShow(context: Context?, message: UMessage) {
        KLog.e("PushTag", "inapp message show:" + message.getRaw());
    }
}
