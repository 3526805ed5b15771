/*
 * Receives Umeng push messages: custom messages are wrapped in CallbackRunnable(5, msg, context)
 * and posted to the supplied Handler, so they run on that Handler's thread, and notification
 * messages are logged as JSON and signalled on the bus.
 */
package app.listener2

import android.content.Context
import android.os.Handler
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.socks.library.KLog
import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage
import ipcamera.util.CallbackRunnable

class PushMessageHandler(val handler: Handler):UmengMessageHandler() {

    override fun dealWithCustomMessage(context: Context, msg: UMessage) {
        super.dealWithCustomMessage(context, msg)
        val task = CallbackRunnable(5, msg, context)
        handler.post(task)
    }

    override fun dealWithNotificationMessage(context: Context, msg: UMessage) {
        super.dealWithNotificationMessage(context, msg)
        KLog.json("PushTag", msg.getRaw().toString())
        // Subscribers to "NotificationMessage" get an empty string; the message itself is not
        // passed on.
        LiveEventBusCore.get().with("NotificationMessage", Any::class.java).post("")
    }
}
