/*
 * Reports the result of a delay-setting request on VstcSettingActivity. A successful
 * JsonResultBean shows a success toast and updates binding.N, and errors go to
 * NetClient.handleError.
 */
package ipcamera.activity

import com.net.JsonResultBean
import com.socks.library.KLog

import io.reactivex.disposables.Disposable

import observer.ResultObserver

import anetwork.channel.aidl.ResultCheckerShortcuts

import network2.NetClient

import zhy.iot.R

class RunDelayResultObserver(
    val activity: VstcSettingActivity,
    val secValue: String?
) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(data: Any) {
        val resultBean = data as JsonResultBean<*>
        if (ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            activity.showToast(activity.getString(R.string.control_success))
            // A non-empty secValue such as "5" is shown through the sec_x string; null or empty
            // falls back to normal_open.
            if (!secValue.isNullOrEmpty()) {
                activity.binding.N.text = activity.getString(R.string.sec_x, secValue)
            } else {
                activity.binding.N.text = activity.getString(R.string.normal_open)
            }
        }
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }
}
