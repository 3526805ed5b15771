/*
 * Handles the server's reply to an arm or disarm request for one device, and keeps the device's
 * defend field in step with the outcome.
 */
package app.ui.listener

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network2.NetClient
import zhy.iot.R
import zhy.iot.adapter.DeviceItemNewAdapter
import zhy.iot.bean.DeviceBean

class DeviceDefendObserver(
    private val adapter: DeviceItemNewAdapter,
    private val device: DeviceBean,
    private val status: String,
    private val armed: Boolean
) : Observer<Any> {
    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        // Errors go only to the shared handler; defend is not changed on this path.
        NetClient.handleError(e)
    }

    override fun onNext(data: Any) {
        val resultBean = data as JsonResultBean<*>
        // When the result check passes, a toast is shown and the requested status is stored on the
        // device.
        if (ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            ToastUtils.show(adapter.context.getString(R.string.control_success))
            device.defend = status
        } else {
            // On a failed result, defend is set from armed: "02" when armed is true, "01" when it
            // is false.
            device.defend = if (armed) "02" else "01"
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
