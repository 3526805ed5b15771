/*
 * Reacts to a VerifyCodeBean response for AccountCancellationActivity and switches that screen
 * into its code-entry state. The result must pass CameraV2Helpers.checkResult and carry non-null
 * data with a non-null account. Only then does it store the account on the activity, show the
 * code_had_sent_to message, swap several views' visibility, turn off clicks on one view, start an
 * AccountCancellationTimer kept in activity.countDownTimer, and focus an input with the keyboard
 * open. Errors go to NetClient.handleError, and subscribe and complete only log.
 */
package app.iot.activity

import android.view.View
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import com.utils.KeyboardUtils
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import kotlin.jvm.internal.Ref
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.VerifyCodeBean

class AccountCancellationCodeObserver : ResultObserver<JsonResultBeanNew<VerifyCodeBean>> {
    private val activity: AccountCancellationActivity

    constructor(activity: AccountCancellationActivity) {
        this.activity = activity
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(bean: JsonResultBeanNew<VerifyCodeBean>) {
        // Nothing below runs unless checkResult accepts the bean, so a rejected bean leaves the
        // screen and activity.account as they were.
        if (CameraV2Helpers.checkResult(bean, "resultBean", bean)) {
            val res : VerifyCodeBean? = bean.data
            if (res == null) return
            // The elvis return stops the whole update when account is null, so activity.account
            // keeps its old value and no view or timer changes.
            activity.account = res.account?:return
            // This reads the account stored on the line above, so it must come after that
            // assignment.
            activity.binding.m.text = activity.getString(R.string.code_had_sent_to, activity.account)
            activity.binding.k.visibility = View.GONE
            activity.binding.j.visibility = View.VISIBLE
            activity.binding.i.visibility = View.GONE
            activity.binding.c.visibility = View.GONE
            activity.binding.b.visibility = View.VISIBLE
            activity.binding.d.visibility = View.GONE
            // Clicks on this view are turned off here, and nothing in this observer turns them
            // back on.
            activity.binding.l.isClickable = false
            /// 2分钟倒计时，开始
            val eventValidTime = Ref.LongRef()
            // The start value sits in a Ref.LongRef, a mutable holder, so the timer gets a shared
            // cell rather than a plain Long copy.
            eventValidTime.element = 120200L
            // Every accepted response starts a new timer and replaces the reference held in
            // countDownTimer.
            activity.countDownTimer = AccountCancellationTimer(eventValidTime, activity).start()
            /// 2分钟倒计时，结束
            activity.binding.e.requestFocus()
            // Focus is requested first, so the keyboard opens for this input.
            KeyboardUtils.showKeyboard(activity, activity.binding.e)
        }
    }

    override fun onError(e: Throwable) {
        // Only the shared error handler runs, so the views stay as they were before the request.
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
/// 验证码响应接口
