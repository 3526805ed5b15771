/*
 * Handles the reply to saving a local conditional scene. A success toast is shown only when the
 * reply passes NetClient.checkBaseResult and the showToast flag is set. Errors go to
 * NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBean
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R

class LocalCondSceneSaveObserver(val activity: LocalCondSceneActivity, val showToast: Boolean) : ResultObserver<Any>
{
    override fun onComplete()
    {
    }

    override fun onError(e: Throwable)
    {
        NetClient.handleError(e)
    }

    override fun onNext(resultBean: Any)
    {
        resultBean as JsonResultBean<*>
        // When showToast is false, a successful save shows nothing, so the caller can save without
        // notifying the user.
        if (NetClient.checkBaseResult(resultBean) && showToast)
        {
            activity.run {
                showToast(
                    getString(R.string.change_success)
                )
            }
        }
    }

    override fun onSubscribe(d: Disposable)
    {
    }
}
