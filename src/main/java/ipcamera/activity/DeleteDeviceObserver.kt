/*
 * Observer for the delete-device request. On success it removes the device from DeviceCache,
 * empties the prefs file that holds that camera's password, shows a toast and returns to
 * MainActivity. Errors go to NetClient.handleError, and a result that isn't a success gets no
 * action here.
 */
package ipcamera.activity

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import com.utils.SpUtils
import zhy.iot.R
import app.iot.activity.MainActivity
import zhy.iot.base.DeviceCache

class DeleteDeviceObserver(@JvmField val activity: VstcSettingActivity) : ResultObserver<JsonResultBean<*>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBean: JsonResultBean<*>) {
        if (ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            DeviceCache.getInstance().removeDevice(activity.deviceBean)
            // The prefs file name is "CameraPwd" followed by the device uid. commit writes
            // synchronously, so the file is empty before the toast and the navigation.
            val sp = SpUtils.getPrefs("CameraPwd" + activity.deviceUid)
            val edit = sp.edit()
            edit.clear()
            edit.commit()
            activity.showToast(activity.getString(R.string.del_success))
            MainActivity.start4(activity, 23)
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
