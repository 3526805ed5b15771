/*
 * Handles the result of deleting a contact from DeviceCareChatSosGroupFragment. Errors go to
 * NetClient.handleError. A result that CameraV2Helpers.checkResult accepts shows a deleted toast
 * and asks the host DeviceCareContactSosActivity to reload its members.
 */
package iot.fragment

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import app.iot.activity.DeviceCareContactSosActivity

class DeleteContactObserver(private val fragment:DeviceCareChatSosGroupFragment):ResultObserver<Any> {

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(any: Any?) {
        val resultBean=any as JsonResultBeanNew<Any?>
        // For a rejected result there is no toast and no reload, so the old member list stays
        // shown.
        if(CameraV2Helpers.checkResult(resultBean,"resultBean",resultBean!!)){
            fragment.showToastRes(zhy.iot.R.string.del_success)
            (fragment.listener as DeviceCareContactSosActivity?)?.loadMembers()
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

}
