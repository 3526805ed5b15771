/*
 * Reacts to a control request made from DeviceCareChatSosGroupFragment. On a successful
 * JsonResultBeanNew it shows a success toast and asks the host activity to reload members, while
 * errors go to NetClient.handleError.
 */
package iot.fragment

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import app.iot.activity.DeviceCareContactSosActivity

class ControlResultObserver(
    val fragment: DeviceCareChatSosGroupFragment
) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(any: Any) {
        // Any value that is not a JsonResultBeanNew throws on the cast, and an unsuccessful result
        // is ignored with no message.
        val resultBean = any as JsonResultBeanNew<*>
        if (CameraV2Helpers.isSuccess(resultBean, "resultBean", resultBean)) {
            fragment.showToastRes(R.string.control_success)
            val listener = fragment.listener
            // The listener is cast with no check, so when present it must be a
            // DeviceCareContactSosActivity.
            if (listener != null) {
                (listener as DeviceCareContactSosActivity).loadMembers()
            }
        }
    }

    override fun onError(throwable: Throwable) {
        NetClient.handleError(throwable)
    }

    override fun onComplete() {
    }
}
