/*
 * Handles the reply to changing a device's sub type. On success, a toast is shown and the screen
 * closes. The loading indicator is turned off on completion and on error. Errors are also passed
 * to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R

class SubTypeChangeObserver(val activity: DeviceSubTypeSelectActivity) : ResultObserver<Any>
{
    override fun onComplete()
    {
        // The loading indicator is cleared when the stream completes or fails.
        activity.setLoading(false)
    }

    override fun onError(e: Throwable)
    {
        // This is needed because a failed stream never reaches onComplete.
        activity.setLoading(false)
        NetClient.handleError(e)
    }

    override fun onNext(resultBean: Any)
    {
        resultBean as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean))
        {
            activity.run {
                showToast(
                    getString(R.string.change_success)
                )
                // After a failed result, the screen stays open, and loading ends only when
                // onComplete runs.
                finish()
            }
        }
    }

    override fun onSubscribe(d: Disposable)
    {
        KLog.e()
    }
}
