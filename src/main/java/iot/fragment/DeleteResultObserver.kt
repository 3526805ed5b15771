/*
 * Handles the reply to a delete request made from DeviceCareChatSosGroupFragment. When
 * CameraV2Helpers.checkResult accepts the reply, it shows a success toast and asks the host
 * DeviceCareContactSosActivity to reload its members. Errors go only to NetClient.handleError.
 */
package iot.fragment

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R
import app.iot.activity.DeviceCareContactSosActivity

class DeleteResultObserver(private val fragment: DeviceCareChatSosGroupFragment) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(result: Any) {
        // Generic types are erased, so this cast checks only that the result is a
        // JsonResultBeanNew and not the type of its data.
        val jsonResultBeanNew = result as JsonResultBeanNew<String>
        if (CameraV2Helpers.checkResult(jsonResultBeanNew, "resultBean", jsonResultBeanNew)) {
            // If the listener is not set, the toast still shows but no reload happens.
            fragment.showToastRes(R.string.del_success)
            (fragment.listener as DeviceCareContactSosActivity?)?.loadMembers()
        }
    }
}
