/*
 * Receives the network responses for the network configuration screen, and `mode` picks how each
 * result is read. Mode 0 fills the activity's `mAddedMac` map from a device list. Mode 1 replaces
 * the activity's device guide list. Any other mode hands an add-device result to the activity.
 * Errors in every mode go to `RetrofitClient.handleError`, and a result that fails its check is
 * dropped without any other action.
 */
package app.iot.activity

import anetwork.channel.aidl.ResultCheckerShortcuts
import network2.NetClient as RetrofitClient
import com.net.JsonResultBean
import com.net.JsonResultBeanNew
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import zhy.iot.bean.AddDeviceBean
import zhy.iot.bean.DeviceGuideBean
import zhy.iot.bean.DeviceListBean

class NetConfigManagerObserver(val activity: NetConfigManagerActivity, val mode: Int) : Observer<Any> {

    // The strings are not used; this always selects mode 2
    constructor(activity: NetConfigManagerActivity, label: String?, value: String?) : this(activity, 2)

    /**
     * Only logs. Mode 1 does not even do that, and the Disposable is not kept.
     */
    override fun onSubscribe(d: Disposable) {
        when (mode) {
            0 -> KLog.e()
            1 -> {}
            else -> KLog.e()
        }
    }

    override fun onError(e: Throwable) {
        when (mode) {
            0 -> RetrofitClient.handleError(e)
            1 -> RetrofitClient.handleError(e)
            else -> RetrofitClient.handleError(e)
        }
    }

    override fun onNext(it: Any) {
        when (mode) {
            // Mode 0: maps the mac address of each added device to its id
            0 -> {
                // The cast assumes mode 0 subscriptions emit `JsonResultBeanNew`. A different type
                // throws `ClassCastException` here.
                val result = it as JsonResultBeanNew<*>
                if (RetrofitClient.checkResult(result)) {
                    (result.data as DeviceListBean?)?.list?.forEach {
                        // The `!!` throws if a listed device lacks a mac address or id. If two
                        // devices share a mac, the one later in the list wins.
                        activity.mAddedMac[it.macaddress!!] = it.id!!
                    }
                }
            }

            1 -> {
                val resultBean = it as JsonResultListBeanNew<*>
                if (CameraV2Helpers.checkListResult(resultBean, "resultBean", resultBean)) {
                    // An empty or missing list leaves the activity's current `devices` untouched
                    // instead of clearing them.
                    if (!resultBean.data?.list.isNullOrEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        activity.devices = resultBean.data?.list as ArrayList<DeviceGuideBean>
                    }
                }
            }

            else -> {
                val resultBean = it as JsonResultBean<*>
                if (ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
                    // The activity handles the result first, then `currentSsid` is set to the new
                    // device id, or to null when `data` is absent.
                    activity.handleDeviceResult(resultBean)
                    activity.currentSsid = (resultBean.data as AddDeviceBean?)?.deviceid
                }
            }
        }
    }

    /**
     * Only the last mode logs completion.
     */
    override fun onComplete() {
        when (mode) {
            0, 1 -> {}
            else -> KLog.e()
        }
    }
}
