/*
 * Handles the family delete-or-leave response. When CameraV2Helpers.checkResult accepts the cast
 * JsonResultBeanNew, it shows a success toast, posts a home page update, clears every entry in
 * DeviceCache and finishes the activity. Errors go to NetClient.handleError, subscribe only logs,
 * and completion does nothing.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.base.DeviceCache
import iot.fragment.HomeNewFragment

/**
 * 家人设置结果监听器
 *
 * 用于监听家人设置修改的完成事件
 * 成功后关闭 Activity 并返回上一页
 */
class FamilyDeleteOrLeaveObserver(val activity: FamilySettingActivity) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val resultBean = o as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
            activity.showToast(activity.getString(R.string.control_success))
            HomeNewFragment.postHomePageUpdate()
            DeviceCache.getInstance().clearAll()
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        // No-op
    }
}
