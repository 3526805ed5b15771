/*
 * Receives the invite-code result for FamilyInviteActivity. When CameraV2Helpers.checkResult
 * accepts it, the code is shown in a non-cancelable dialog whose copy button goes to
 * ClickDispatcher together with the InviteCodeBean. Failures are handed to
 * RetrofitClient.handleError, while the subscribe and complete events only log or do nothing.
 */
package app.iot.activity

import network2.NetClient as RetrofitClient
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import com.utils.ConfirmDialogListener
import io.reactivex.disposables.Disposable
import ipcamera.activity.ClickDispatcher
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.InviteCodeBean

class FamilyInviteCodeObserver(val activity:FamilyInviteActivity):ResultObserver<Any>
{
    override fun onSubscribe(d:Disposable)
    {
        KLog.e()
    }

    override fun onNext(o:Any)
    {
        // Both casts assume the response shape: a JsonResultBeanNew whose data is an
        // InviteCodeBean.
        val resultBean=o as JsonResultBeanNew<*>
        if(CameraV2Helpers.checkResult(resultBean,"resultBean",resultBean)){
            val bean=resultBean.data as InviteCodeBean
            MaterialAlertDialogBuilder(activity)
                .setCancelable(false)
                .setTitle(activity.getString(R.string.tip))
                .setMessage(activity.getString(R.string.invitation_code_data,bean.invite_code))
                .setPositiveButton(activity.getString(R.string.copy),
                    ClickDispatcher(28,bean,activity))
                .setNegativeButton(activity.getString(R.string.is_cancel),
                    ConfirmDialogListener(activity,21))
                .create().show()
        }
    }

    override fun onError(e:Throwable)
    {
        RetrofitClient.handleError(e)
    }

    override fun onComplete()
    {
    }
}
