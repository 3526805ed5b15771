/*
 * Handles the server reply to a device control request: when the base result passes NetClient's
 * check, it shows a success toast and updates the settings label from the seconds value given at
 * construction.
 */
package ipcamera.util

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class ControlResultObserver(private val activity: CameraV2SettingActivity, private val seconds: String?) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
    // 控制设备 反馈信息
        val baseResult = t as JsonResultBean<*>
        if (NetClient.checkBaseResult(baseResult)) {
            activity.showToast(activity.getString(R.string.control_success))
            // A null or empty seconds shows the normal-open text; otherwise the seconds value
            // fills the sec_x string.
            activity.binding.settingText7.text = if(!seconds.isNullOrEmpty()) activity.getString(R.string.sec_x,seconds) else activity.getString(R.string.normal_open)
        }
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }
}
