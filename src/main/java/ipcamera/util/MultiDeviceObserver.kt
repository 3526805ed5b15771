/*
 * Acts only when NetClient.checkBaseResult accepts the response. The two branches exclude each
 * other, so exactly one of the two views ends up visible. Only the visible view gets a click
 * listener.
 */
package ipcamera.util

import ipcamera.v2.CameraV2PlayClickListener
import android.view.View
import com.google.android.material.snackbar.ArgPairClickListener
import com.net.JsonResultBean
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.bean.MultiBean

/**
 * 多设备列表结果观察者。
 *
 * 网络请求成功后，从设备列表中找出角色为 "run" 的设备：
 * - 存在 run 角色设备 → [CameraV2PlayActivity.viewMode] = 2，显示 runDeviceView；
 * - 不存在 run 角色设备 → [CameraV2PlayActivity.viewMode] = 1，显示 noRunDeviceView。
 *
 * @param activity 宿主 [CameraV2PlayActivity]，用于更新 viewMode 与按钮可见性。
 */
class MultiDeviceObserver(private val activity: CameraV2PlayActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(o: Any) {
        val rs = o as JsonResultBean<*>
        // A rejected result leaves viewMode, both views and their listeners as they were.
        if (NetClient.checkBaseResult(rs)) {
            // find returns the first entry with the run role. A null data list also yields null
            // and so takes the no-run branch.
            val run = (rs.data as ArrayList<MultiBean>?)?.find { it.multidev_role == "run" }
            if (run == null) {
                activity.viewMode = 1
                activity.binding.noRunDeviceView.visibility = View.VISIBLE
                activity.binding.runDeviceView.visibility = View.GONE
                activity.binding.noRunDeviceView.setOnClickListener(CameraV2PlayClickListener(activity, 15))
            } else {
                activity.viewMode = 2
                activity.binding.runDeviceView.visibility = View.VISIBLE
                activity.binding.noRunDeviceView.visibility = View.GONE
                // The listener carries the run entry that was found, so a click acts on that
                // entry.
                activity.binding.runDeviceView.setOnClickListener(ArgPairClickListener(4, activity, run))
            }
        }
    }

    override fun onError(e: Throwable) = NetClient.handleError(e)
    override fun onComplete() {}
}
