/*
 * Handles the reply that lists a device's sub-devices for batch deletion. On a successful result
 * it rebuilds the activity's selection list with every device unselected, gives that list to the
 * adapter and attaches click handlers to it. Errors go to the shared network error handler.
 */
package app.iot.activity

import observer.ResultObserver
import com.net.JsonResultBeanNew
import io.reactivex.disposables.Disposable
import network2.NetClient
import zhy.iot.bean.DeviceListBean
import zhy.iot.bean.DeviceUnSelectBean

class BatchDeleteDeviceObserver(val activity: BatchDeleteSubDeviceActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Any?) {
        val jsonResultBeanNew = t as JsonResultBeanNew<*>
        if (NetClient.checkResult(jsonResultBeanNew)) {
            val deviceListBean = jsonResultBeanNew.data as DeviceListBean?
            val devices = deviceListBean?.list
            val selectedDevices = activity.selectedDevices
            val adapter = activity.adapter
            // The list is cleared before refilling so that a reload does not duplicate entries; a
            // null data or null list leaves it empty.
            selectedDevices.clear()
            devices?.forEach {
                selectedDevices.add(DeviceUnSelectBean(false, it))
            }
            adapter.setNewData(selectedDevices)
            adapter.setOnItemClickListener(BatchDeleteItemListener(activity))
            adapter.setOnItemChildClickListener(BatchDeleteItemListener(activity))
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }
}
