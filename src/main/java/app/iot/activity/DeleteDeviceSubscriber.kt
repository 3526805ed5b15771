/*
 * Handles the delete-device response for ControlDetailActivity. When NetClient.checkBaseResult
 * accepts the result, it shows a success toast and closes the activity. Other results leave the
 * screen open, and errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DeleteDeviceSubscriber(private val activity: ControlDetailActivity) : ResultObserver<Any>
{
    override fun onSubscribe(d: Disposable)
    {

    }

    override fun onComplete()
    {
        KLog.e()
    }

    override fun onNext(value: Any)
    {
        val resultBean = value as JsonResultBean<*>
        val baseResult = NetClient.checkBaseResult(resultBean)

        if(baseResult)
        {
            activity.showToast(activity.getString( R.string.del_success))
            activity.finish()
        }
    }

    override fun onError(e: Throwable)
    {
        NetClient.handleError(e)
    }
}
