/*
 * Handles the response to a request from DeviceSpotLightMeshActivity, clearing the loading state
 * first. An accepted result whose AddDeviceBean carries a non-null deviceid sends command "300101"
 * and closes the screen. When the activity has no bound device, it also opens
 * AddDeviceSuccessActivity with that id. Missing data or a missing id ends here without closing.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import network2.NetClient
import zhy.iot.bean.AddDeviceBean

class DeviceSpotLightMeshObserver(private val activity: DeviceSpotLightMeshActivity) :
    ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        val jrbn = t as JsonResultBeanNew<*>
        // Loading is cleared on every result and on an error.
        activity.setLoading(false)
        if (!CameraV2Helpers.checkResult(jrbn, "resultBean", jrbn)) {
            return
        }
        val data = jrbn.data as AddDeviceBean?
        data?.let {
            val deviceId = it.deviceid
            deviceId?.let { id ->
                activity.sendCommand("300101")
                // finish() only schedules closing, so the activity can still serve as the context
                // for the start call below.
                activity.finish()

                if (!activity.hasBoundDevice) {
                    // A null device title turns into the text "null" through string concatenation
                    // before the fixed suffix is added.
                    AddDeviceSuccessActivity.start(
                        activity, activity.device?.title + "\u706f\u7ec4",
                        activity.device?.type,
                        id
                    )
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        activity.setLoading(false)
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }
}
