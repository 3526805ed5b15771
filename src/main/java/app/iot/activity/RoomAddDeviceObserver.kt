/*
 * Handles the add-device-to-room response. When CameraV2Helpers.checkResult accepts the cast
 * JsonResultBeanNew, it shows a success toast, posts a home page update and reloads the device
 * list. Errors go to NetClient.handleError, and subscribe and completion only log.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import iot.fragment.HomeNewFragment

class RoomAddDeviceObserver(val activity: RoomAddDeviceActivity) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val resultBean = o as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
            activity.showToast(activity.getString(R.string.add_success))
            HomeNewFragment.postHomePageUpdate()
            // The activity stays open and refreshes its list so that it shows the newly added
            // device.
            activity.loadDevices()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
