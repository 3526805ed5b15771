/*
 * Serves two requests of the multi-control screen, chosen by type. Type 0 reads a
 * JsonResultBeanNew reply and closes the screen on success. Any other type reads the device detail
 * as JsonResultBean, stores it, flags the entries of activity.devices listed in its link_devices
 * and refreshes the adapter. Errors of both types go only to NetClient.handleError, and onComplete
 * does nothing.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import zhy.iot.bean.AddDeviceBean
import zhy.iot.bean.DeviceBean

class DeviceMultiControlObserver(val activity: DeviceMultiControlActivity, val type:Int) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
        when (type) {
            0 -> KLog.e()
            else -> KLog.e()
        }
    }
    override fun onNext(data: Any) {
        when (type) {
            0 -> {
                val result = data as JsonResultBeanNew<*>
                // On a rejected result the loading state is left on and the screen stays open.
                if (CameraV2Helpers.checkResult(result, "resultBean", result)) {
                    activity.setLoading(false)
                    activity.finish()
                }
            }
            else -> {
                val result = data as JsonResultBean<*>
                if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(result, "resultBean", result)) {
                    activity.setLoading(false)
                    activity.device = result.data as DeviceBean?
                    // Mark the listed devices that are linked to this one
                    for (deviceBean in activity.device?.link_devices ?: ArrayList()) {
                        val item = deviceBean as AddDeviceBean
                        for (device1 in activity.devices) {
                            device1 as DeviceBean
                            if (item.deviceid == device1.id) {
                                device1.dev_state = "02"
                            }

                        }
                    }
                    activity.adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onError(e: Throwable) {
      when (type) {
          0-> {
              NetClient.handleError(e)
          }
          else->{
              NetClient.handleError(e)
          }
      }
    }

    override fun onComplete() {
    }
}
