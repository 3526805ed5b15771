package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R

/**
 * Handles the reply to a device sub-type change.
 */
class SubTypeChangeObserver(val activity: DeviceSubTypeSelectActivity) : ResultObserver<Any>
{
    override fun onComplete()
    {
        // The loading indicator is cleared only when the stream completes.
        activity.setLoading(false)
    }

    override fun onError(e: Throwable)
    {
        NetClient.handleError(e)
    }

    override fun onNext(resultBean: Any)
    {
        resultBean as JsonResultBean<*>
        // On success the screen closes, so the user goes back to the previous page.
        if (anetwork.channel.aidl.o.w(resultBean, "resultBean", resultBean))
        {
            activity.run {
                showToast(
                    getString(R.string.change_success)
                )
                finish()
            }
        }
    }

    override fun onSubscribe(d: Disposable)
    {
        KLog.e()
    }
}
