/*
 * When the feedback submission passes NetClient.checkBaseResult, a success toast is shown and the
 * feedback screen closes. Errors go to NetClient.handleError, and subscribing does nothing.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R

class FeedbackObserver(val activity: FeedbackActivity) : ResultObserver<Any>
{
    override fun onComplete()
    {
        KLog.e()
    }

    override fun onError(e: Throwable)
    {
        NetClient.handleError(e)
    }

    override fun onNext(resultBase: Any)
    {
        resultBase as JsonResultBean<*>
        if (NetClient.checkBaseResult(resultBase))
        {
            activity.run {
                showToast(getString(R.string.submit_success))
                // The screen closes only on success; on a failed result it stays open so the user
                // can try again.
                finish()
            }
        }
    }

    override fun onSubscribe(d: Disposable)
    {

    }
}
