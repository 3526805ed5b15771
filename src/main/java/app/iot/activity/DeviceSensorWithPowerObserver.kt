/*
 * Reports the result of a defend-state request from DeviceSensorWithPowerActivity, where
 * defendState is the requested value. On success it only shows a toast. On a rejected result or an
 * error, deviceBean.defend is set back and the view is redrawn.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.ToastUtils
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R

class DeviceSensorWithPowerObserver(
    private val activity: DeviceSensorWithPowerActivity,
    private val defendState: String
) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        val jrb = t as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(jrb, "resultBean", jrb)) {
            ToastUtils.show(activity.getString(R.string.control_success))
        } else {
            ToastUtils.show(activity.getString(R.string.control_fail))

            // The rollback assumes two states only: a requested "01" restores "02", and any other
            // requested value restores "01".
            activity.deviceBean?.defend = if ((defendState == "01")) "02" else "01" // 恢复原状态
            activity.updateView()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)

        // An error rolls back the same way as a rejected result, so both paths must stay in step.
        activity.deviceBean?.defend = if ((defendState == "01")) "02" else "01" // 恢复原状态
        activity.updateView()
    }

    override fun onComplete() {
        KLog.e()
    }
}
