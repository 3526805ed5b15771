/*
 * Builds the sub-device list for the spotlight mesh screen. The activity's devices, minus the
 * current one, become cachedList, and entries whose mac address appears in the reply are marked
 * dev_state "02". The list is then handed to subAdapter, which is attached to the recycler view.
 */
package app.iot.activity

import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import network2.NetClient
import zhy.iot.bean.AddDeviceBean

class SpotLightMeshObserver(private val activity: DeviceSpotLightMeshActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        o as JsonResultListBeanNew<*>
        if (CameraV2Helpers.checkListResult(o, "resultBean", o)) {
            val devices = activity.devices
            val subAdapter = activity.subAdapter
            // Matching is by macaddress, so every device that shares the current device's address
            // is dropped; when there is no current device, only devices whose macaddress is null
            // are dropped.
            val list = devices.filter {
                it.macaddress != activity.device?.macaddress
            }
            activity.cachedList = ArrayList(list)
            o.data?.list?.forEach {
                (it as AddDeviceBean).let { _it ->
                    activity.cachedList.firstOrNull { item ->
                        item.macaddress == _it.macaddress
                    }?.dev_state = "02"
                }
            }
            @Suppress("UNCHECKED_CAST")
            subAdapter.setNewData(activity.cachedList as MutableList<Any>)
            activity.binding.recyclerView.adapter = subAdapter
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }
}
