/*
 * Handles the reply to FamilyTransferActivity's request to send a transfer code. An accepted
 * result shows a success toast, makes the send button unclickable and starts a FamilyTransferTimer
 * kept in activity.countDownTimer. Errors go to RetrofitClient.handleError.
 */
package app.iot.activity

import network2.NetClient as RetrofitClient
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import kotlin.jvm.internal.Ref
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.databinding.ActivityFamilyTransferBinding

class FamilyTransferObserver(val activity:FamilyTransferActivity):ResultObserver<Any>
{
    override fun onSubscribe(d:Disposable)
    {
        KLog.e()
    }

    override fun onNext(o:Any)
    {
        val resultBean=o as JsonResultBeanNew<*>
        if(CameraV2Helpers.checkResult(resultBean,"resultBean",resultBean)){
            // The toast comes first and the send button is then made unclickable; nothing in this
            // observer makes it clickable again.
            activity.showToastRes(R.string.control_send_success)
            (activity.getBinding() as ActivityFamilyTransferBinding).sendCodeButton.isClickable=false
            // The timer is given the activity and a mutable LongRef seeded with 120200, and the
            // started timer is stored on the activity.
            activity.countDownTimer=FamilyTransferTimer(
                Ref.LongRef().apply{element=120200L},activity
            ).start()
        }
    }

    override fun onError(e:Throwable)
    {
        RetrofitClient.handleError(e)
    }

    override fun onComplete()
    {
        KLog.e()
    }
}
