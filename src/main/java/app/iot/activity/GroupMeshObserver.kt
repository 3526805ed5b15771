/*
 * Handles the response of a mesh group device request. A result that checkResult accepts clears
 * loading, and when its data holds a device id the activity finishes and opens
 * AddDeviceSuccessActivity with the type name, the mesh type and that id. Errors clear loading and
 * go to NetClient's handler.
 */
package app.iot.activity

import network2.NetClient as RetrofitClient
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import zhy.iot.bean.AddDeviceBean

class GroupMeshObserver(val activity: DeviceGroupMeshActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        activity.setLoading(false)
        RetrofitClient.handleError(e)
    }

    override fun onComplete() {}
    override fun onNext(o: Any) {
        val resultBean = o as JsonResultBeanNew<*>?
        if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
            with(activity) {
                // Loading is cleared for a passing result, and in onError.
                setLoading(false)
                // The cast throws if data is some other non-null type. Null data leaves the screen
                // open with loading cleared.
                val addDeviceBean = resultBean?.data as AddDeviceBean?
                if (addDeviceBean != null) {
                    val deviceId = addDeviceBean.deviceid
                    if (deviceId != null) {
                        // finish runs first, and the finishing activity is still passed as the
                        // context for the new screen.
                        this@with.finish()
                        AddDeviceSuccessActivity.start(
                            this@with, getTypeName(
                                meshType
                            ), meshType, deviceId
                        )
                    }
                }
            }
        }
    }
}
