/*
 * After a verification-code request succeeds, it switches the register screen from the account
 * panel to the code panel. It also shows which account the code was sent to, makes the code
 * control unclickable, and starts a RegisterCountDownTimer. Finally it focuses the first code box
 * and shows the keyboard.
 */
package app.iot.login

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

/**
 * 获取手机验证码发送成功后启动倒计时
 */
class SendCodeObserver(private val activity: Register2Activity) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val resultBean = o as JsonResultBeanNew<*>
        // On a failed check the panels, the code control and the timer are left as they were.
        if (!CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) return
        activity.binding.codeHint.text =
            activity.getString(R.string.code_had_sent_to, activity.binding.edAccount.text)
        activity.binding.llRegister.visibility = View.GONE
        activity.binding.llGetCode.visibility = View.VISIBLE
        activity.binding.llSetPwd.visibility = View.GONE
        activity.binding.tvCode.isClickable = false
        // The duration is passed in a mutable LongRef holder rather than as a plain Long; 120200
        // ms is two minutes plus 200 ms.
        val mImillisInFuture = Ref.LongRef()
        mImillisInFuture.element = 120200L
        // The started timer is kept on the activity.
        activity.timer = RegisterCountDownTimer(mImillisInFuture, activity).start()
        //获取焦点
        activity.binding.edCode1.apply {
            requestFocus()
            KeyboardUtils.showKeyboard(activity, this)
        }
    }
}
