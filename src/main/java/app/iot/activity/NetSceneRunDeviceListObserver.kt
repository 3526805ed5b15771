/*
 * Receives the device list for the scene screen. On success it hands the list to the activity and
 * marks devices whose type maps to a NetMoreSelect device as multi-selectable. On error it reports
 * the failure and clears the loading state.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.NetMoreSelect

class NetSceneRunDeviceListObserver(val activity: NetSceneActivity) : ResultObserver<Any> {
    override fun onNext(resultBean: Any) {
        // Generic types are erased, so this cast checks only JsonResultBean and not the element
        // type.
        val result: JsonResultBean<ArrayList<DeviceBean>> =
            resultBean as JsonResultBean<ArrayList<DeviceBean>>
        if (result.isSuccess) {
            val data = result.data
            // The flags are set after the list is assigned, but on the same objects, so they show
            // through selectedRuns.
            activity.selectedRuns = data

            data?.forEach { bean ->

                if (DeviceFactory.getDevice(bean.type) is NetMoreSelect) {
                    bean.canSceneMoreSelect = true
                }


            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        activity.setLoading(false)
    }
}
