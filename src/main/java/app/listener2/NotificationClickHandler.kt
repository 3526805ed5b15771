/*
 * Customizes Umeng notification click handling: a custom action shows msg.custom as a long toast,
 * while dismiss, launch-app, open-activity and open-deeplink keep the SDK's default behaviour by
 * calling super first and then log the raw message under PushTag.
 */
package app.listener2

import android.content.Context
import android.widget.Toast
import com.socks.library.KLog
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage

class NotificationClickHandler :UmengNotificationClickHandler(){

    override fun dealWithCustomAction(context: Context, msg: UMessage) {
        // There is no super call, so the toast replaces the default custom-action handling.
        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show()
    }

    override fun dismissNotification(context: Context?, msg: UMessage) {
        super.dismissNotification(context, msg)
        KLog.e("PushTag", "dismissNotification:\n" + msg.getRaw());
    }

    override fun launchApp(context: Context?, msg: UMessage) {
        super.launchApp(context, msg)
        KLog.e("PushTag", "click launch activity:\n" + msg.getRaw());
    }

    override fun openActivity(context: Context?, msg: UMessage) {
        super.openActivity(context, msg)
        KLog.e("PushTag", "click open activity:\n" + msg.getRaw());
    }

    override fun openUrl(context: Context?, msg: UMessage) {
        super.openUrl(context, msg)
        KLog.e("PushTag", "click open deeplink:\n" + msg.getRaw());
    }
}
