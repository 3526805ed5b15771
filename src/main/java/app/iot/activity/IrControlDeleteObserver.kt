/*
 * When the delete request passes NetClient.checkBaseResult, a deletion toast is shown and the IR
 * control detail screen closes. Errors are passed to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R

class IrControlDeleteObserver(val activity: IrControlDetailActivity) : ResultObserver<Any>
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
                showToast(getString(R.string.del_success))
                // The screen is closed only after a successful result; a failed result leaves it
                // open.
                finish()
            }
        }
    }

    override fun onSubscribe(d: Disposable)
    {

    }
}
