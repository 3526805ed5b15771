/*
 * Turns a device-list reply into the adapter data of the mesh group edit screen. Each listed
 * deviceid is looked up in DeviceCache, and the devices found refill activity.deviceList, which is
 * then handed to delAdapter. The spinner stops on both end paths, and the empty view is attached
 * only on completion.
 */
package app.iot.activity

import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import zhy.iot.base.DeviceCache
import zhy.iot.bean.AddDeviceBean

class DeviceGroupMeshEditObserver(val activity: DeviceGroupMeshEditActivity) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
       KLog.e()
    }
    override fun onNext(data: Any) {
        val result = data as JsonResultListBeanNew<*>
        if (CameraV2Helpers.checkListResult(result, "resultBean", result)) {
            activity.setLoading(false)
            // delList is the activity's own list, so clearing and refilling it changes deviceList
            // in place before setNewData.
            val delList = activity.deviceList
            delList.clear()
            for (deviceBean in result.data?.list ?: ArrayList()) {
                (deviceBean as AddDeviceBean)
                val deviceById = DeviceCache.getInstance().findDeviceById(deviceBean.deviceid)
                // dev_state is written on the object the cache returns. Ids the cache does not
                // hold are skipped.
                deviceById?.dev_state = "00"
                if (deviceById != null) {
                    delList.add(deviceById)
                }
            }
            activity.delAdapter.setNewData(delList)
        }
    }

    override fun onError(e: Throwable) {
        activity.binding.srl.isRefreshing = false
        NetClient.handleError(e)
    }

    override fun onComplete() {
        activity.binding.srl.isRefreshing = false
        if (activity.mViewEmpty!=null)
            activity.delAdapter.emptyView = activity.mViewEmpty
    }
}
