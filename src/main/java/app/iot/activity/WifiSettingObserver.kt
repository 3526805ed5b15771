/*
 * Handles the reply to a Wi-Fi setting request. On success, it shows a control-success toast and
 * keeps the screen open. Errors go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R

class WifiSettingObserver(val activity: DeviceWifiSettingActivity) : ResultObserver<Any>
{
    override fun onComplete()
    {
        KLog.e()
    }

    override fun onError(e: Throwable)
    {
        NetClient.handleError(e)
    }

    override fun onNext(resultBean: Any)
    {
        resultBean as JsonResultBean<*>
        // A failed result shows no toast from this method.
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean))
        {
            activity.run {
                showToast(
                    getString(R.string.control_success)
                )
            }
        }
    }

    override fun onSubscribe(d: Disposable)
    {
        KLog.e()
    }
}
