/*
 * Shows the delay of the running multi-device entry on the camera settings screen. onNext takes
 * the first entry whose multidev_role is run and writes its delay into settingText7, or the
 * normal-open text when the delay is null or empty. It then reveals divider9 and settingRow14 and
 * binds a click listener holding that entry. The response is not passed through
 * NetClient.checkBaseResult, and errors go to NetClient.handleError.
 */
package ipcamera.util

import android.view.View
import com.google.android.material.snackbar.ArgPairClickListener
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.MultiBean

class DelayObserver(private val activity: CameraV2SettingActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val rs = o as JsonResultBean<*>
        // Null data, or no entry with the run role, returns before any view is touched.
        val data = rs.data as ArrayList<MultiBean>? ?: return
        var runMultiBean: MultiBean? = null
        for (multiBean in data) {
            if (multiBean.multidev_role == "run") {
                runMultiBean = multiBean
                break
            }
        }
        runMultiBean ?: return
        activity.binding.settingText7.text =
            if (runMultiBean.delay.isNullOrEmpty()) activity.getString(R.string.normal_open)
            else activity.getString(R.string.sec_x, runMultiBean.delay)

        activity.binding.divider9.visibility = View.VISIBLE
        activity.binding.settingRow14.visibility = View.VISIBLE
        activity.binding.settingRow14.setOnClickListener(ArgPairClickListener(5, runMultiBean, activity))
    }

    override fun onError(e: Throwable) = NetClient.handleError(e)
    override fun onComplete() {
        KLog.e()
    }
}
