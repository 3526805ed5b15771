/*
 * Runs after a delete request, and acts only when NetClient.checkBaseResult accepts the response.
 * It drops the device from DeviceCache, clears its saved camera password preferences, shows a
 * success toast and opens MainActivity through start4. A rejected response changes nothing here,
 * and errors go to NetClient.handleError.
 */
package ipcamera.util

import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.SpUtils
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import app.iot.activity.MainActivity
import zhy.iot.base.DeviceCache

class DeleteDeviceObserver(private val activity: CameraV2SettingActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val rs = o as JsonResultBean<*>
        if (NetClient.checkBaseResult(rs)) {
            DeviceCache.getInstance().removeDevice(activity.device)
            // commit writes synchronously, so the preference file is already empty before
            // navigation starts.
            with(SpUtils.getPrefs("CameraPwd" + activity.defaultMac).edit()) {
                clear()
                commit()
            }
            activity.showToast(activity.getString(R.string.del_success))
            MainActivity.start4(activity, 23)
        }
    }

    override fun onError(e: Throwable) = NetClient.handleError(e)
    override fun onComplete() {
        KLog.e()
    }
}
