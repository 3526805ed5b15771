/*
 * Receives the auth-code response, casts it to JsonResultBeanNew and, when NetClient.checkResult
 * accepts it, shows a cancelable dialog with the code as its message. The copy button gets the
 * code and the activity, and the finish button gets the activity, each with action 0. Errors go to
 * NetClient.handleError, subscribe does nothing and completion only logs.
 */
package app.iot.activity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.AuthCodeBean

/**
 * 授权码信息监听器
 *
 * 请求成功后解析返回的授权码并弹出对话框展示，
 * 提供复制和完成操作按钮
 */
class AuthCodeObserver(val activity: ThirdPartyCodeAddDeviceActivity) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(o: Any) {
        // The unchecked cast throws ClassCastException if the stream emits any other type.
        val resultBean = o as JsonResultBeanNew<*>
        if (NetClient.checkResult(resultBean)) {
            // If data is null, authCode is null, yet the dialog still opens with no message and
            // passes a null code to the copy listener.
            val authCodeTmp = resultBean.data as AuthCodeBean?
            val authCode = authCodeTmp?.authcode
            val localBuilder = MaterialAlertDialogBuilder(activity)
                .setCancelable(true)
                .setTitle(R.string.auth_code)
                .setMessage(authCode)
                .setPositiveButton(R.string.copy, CopyCodeClickListener(authCode, activity, 0))
                .setNegativeButton(R.string.complete, ThirdPartyFinishClickListener(activity, 0))
            localBuilder.create().show()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
