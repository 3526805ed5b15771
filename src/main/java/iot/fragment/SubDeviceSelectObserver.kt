/*
 * Loads the candidate devices for the add-sub-device picker. onNext keeps only certain type codes,
 * puts them in the fragment's adapter and binds taps through ItemActionDispatcher with code 1.
 * Both onError and onComplete clear isRefreshing on c, and onComplete also attaches the fragment's
 * empty view when one exists.
 */
package iot.fragment

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import network2.NetClient
import app.iot.activity.ItemActionDispatcher
import zhy.iot.bean.DeviceListBean
import zhy.iot.databinding.FragmentAddSubSelectMacBinding

class SubDeviceSelectObserver(private val fragment: AddSubSelectMacFragment) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(result: Any) {
        val adapter = fragment.adapter
        result as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(result, "resultBean", result)) {
            val devicesData = result.data as DeviceListBean?
            val data = devicesData?.list
            val list = devicesData?.run {
                // Only the eleven type codes listed below are kept. A null response body or list
                // leaves list null, and that null is still passed to setNewData.
                data?.map { it }
                    ?.filter { it.type == "12" || it.type == "52" || it.type == "53" || it.type == "54" || it.type == "5F" || it.type == "74" || it.type == "75" || it.type == "77" || it.type == "78" || it.type == "B0" || it.type == "80" }
                    ?.toList()
            }

            adapter.setNewData(list)
            // The dispatcher receives the same filtered list, so a tap position selects the device
            // shown at that position.
            adapter.onItemClickListener = ItemActionDispatcher(1, list, fragment)
        }
    }

    override fun onError(e: Throwable) {
        (fragment.binding as FragmentAddSubSelectMacBinding).c.isRefreshing = false
        NetClient.handleError(e)
    }

    override fun onComplete() {
        with(fragment.binding as FragmentAddSubSelectMacBinding) {
            c.isRefreshing = false
            fragment.emptyView?.run {
                fragment.adapter.emptyView = this
            }
        }
    }

}
