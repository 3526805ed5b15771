/*
 * Observes two kinds of request from DeviceGroupMeshActivity, selected by mode. Mode 0 expects a
 * single JsonResultBeanNew; on a checked success it clears loading and finishes the activity. Any
 * other mode expects a JsonResultListBeanNew of AddDeviceBean entries, updates filteredDevices and
 * refreshes the adapter. Subscribe, error and complete handling are the same for both modes.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.bean.AddDeviceBean
import zhy.iot.bean.DeviceBean

class GroupMeshDevicesObserver(
    val activity: DeviceGroupMeshActivity,
    val mode: Int
) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        when (this.mode) {
            0 -> KLog.e()
            else -> KLog.e()
        }
    }

    override fun onNext(o: Any) {
        when (this.mode) {
            // Each mode casts to a different type, so if the mode does not match the request,
            // onNext throws ClassCastException.
            0 -> (o as JsonResultBeanNew<*>).let {
                if (CameraV2Helpers.checkResult(it, "resultBean", it)) {
                    activity.setLoading(false)
                    activity.finish()
                }
            }

            else -> (o as JsonResultListBeanNew<*>).let {
                if (CameraV2Helpers.checkListResult(it, "resultBean", it)) {
                    activity.setLoading(false)
                    // Mark every listed device that was added as state "02"
                    it.data?.list?.let { list ->
                        list.forEach { added ->
                            val addedBean = added as AddDeviceBean
                            // Each added entry is compared with every filtered device by deviceid
                            // against id, so the work is list size times filtered size. An entry
                            // with no match changes nothing.
                            activity.filteredDevices.forEach { f: DeviceBean ->
                                if (addedBean.deviceid == f.id) f.dev_state = "02"
                            }
                        }
                    }
                    activity.adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        when (this.mode) {
            0 -> NetClient.handleError(e)
            else -> NetClient.handleError(e)
        }
    }

    override fun onComplete() {
        when (this.mode) {
            0 -> Unit
            else -> Unit
        }
    }

    private fun doNothing() {
    }

    private fun doNothingAlso() {
    }
}
