/*
 * Handles the server reply for FamilyInvitationDialogFragment. On a successful result it shows a
 * success toast, closes the dialog and has the listener activity reload its family list. Errors go
 * to NetClient.handleError.
 */
package iot.fragment

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import com.utils.ToastUtils
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import network2.NetClient
import app.iot.activity.FamilyManagerActivity
import zhy.iot.R
import zhy.iot.base.BaseApplication

class FamilyInvitationObserver(val dialog: FamilyInvitationDialogFragment) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }

    override fun onNext(resultBean: Any) {
        val s = resultBean as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(s, "resultBean", s)) {
            val t = dialog.getString(R.string.control_success)
            // The toast appears only while BaseApplication.launchCount is non-zero.
            if (BaseApplication.launchCount != 0) ToastUtils.show(t)

            //关闭弹窗
            dialog.dismiss()
            // A null listener skips the reload. A non-null listener must be a
            // FamilyManagerActivity for this cast to hold.
            dialog.listener?.let {
                (it as FamilyManagerActivity).loadFamilyList()
            }
        }
    }
}
