/*
 * Handles the wired gateway lookup during smart configuration. A successful, non-empty result
 * stops the fragment's retry timer. A single gateway is then queried directly by MAC address, and
 * several are offered in a chooser dialog listed by MAC. An empty or failed result leaves the
 * retry timer untouched.
 */
package iot.fragment

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R
import app.iot.activity.ClickActionListener
import zhy.iot.bean.WiredBean

class SmartConfigWiredGatewayObserver(private val fragment: ConfigSmartThreeFragment) : ResultObserver<Any> {
    override fun onComplete() {
        KLog.e()
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(result: Any) {
        result as JsonResultBean<*>
        if (ResultCheckerShortcuts.isSuccess(result, "resultBean", result)) {
            // Each element is cast to WiredBean, so any other element type throws
            // ClassCastException.
            val data = result.data as ArrayList<*>?
            if (data?.isNotEmpty() == true) {
                fragment.retryTimer?.cancel()
                fragment.retryTimer = null
                if (data.size == 1) {
                    (data[0] as WiredBean).macaddress?.let {
                        ConfigSmartThreeFragment.queryDeviceInfo(fragment, it)
                    }
                } else {
                    // ClickActionListener gets code 14 and the same list, so the tapped index
                    // selects the matching entry.
                    MaterialAlertDialogBuilder(fragment.attachedContext)
                        .setCancelable(true)
                        .setTitle(R.string.p_choose_gateway)
                        .setItems(data.map {
                            (it as WiredBean).macaddress
                        }.toTypedArray(), ClickActionListener(14, data, fragment))
                        .create()
                        .show()
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }
}
