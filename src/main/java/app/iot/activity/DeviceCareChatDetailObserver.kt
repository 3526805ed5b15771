/*
 * Receives the device-detail reply for the care chat screen and stores the device on the activity.
 * It then sets activity.paused from the device's do-not-disturb config and the current clock time.
 * Errors go to NetClient.handleError, and both end paths stop the swipe-refresh spinner when the
 * layout has one.
 */
package app.iot.activity

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.DateUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network2.NetClient
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.SosConfigBean

class DeviceCareChatDetailObserver(val activity: DeviceCareChatActivity) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
       KLog.e()
    }

    override fun onNext(data: Any) {
        val resultBean = data as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean,"resultBean",resultBean)) {
            activity.device = resultBean.data as DeviceBean?
            val sosConfig =
                Gson().fromJson(activity.device?.config ?: "", SosConfigBean::class.java)
            if (sosConfig != null) {
                // When set_no_disturb is 0 the three windows are ignored and paused is always
                // cleared.
                if (sosConfig.set_no_disturb != 0) {
                    val currentTimeStamp = System.currentTimeMillis()
                    val curTime = DateUtils.format(currentTimeStamp,"HH:mm")
                    // paused becomes true when any window whose flag is 1 holds the current HH:mm
                    // time. For example, if only enable_dnd2 is 1 and curTime lies in start_dnd_2
                    // to end_dnd_2, the result is true. A window whose flag is not 1 is never
                    // tested.
                    if ((sosConfig.enable_dnd1 == 1 && DateUtils.isInRange(curTime, sosConfig.start_dnd_1, sosConfig.end_dnd_1))
                        || (sosConfig.enable_dnd2 == 1 && DateUtils.isInRange(curTime, sosConfig.start_dnd_2, sosConfig.end_dnd_2))
                        || (sosConfig.enable_dnd3 == 1 && DateUtils.isInRange(curTime, sosConfig.start_dnd_3, sosConfig.end_dnd_3))
                    ) {
                        activity.paused = true
                    } else {
                        activity.paused = false
                    }
                } else {
                    activity.paused = false
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        val view: SwipeRefreshLayout? = activity.findViewById(R.id.srl)
        if (view != null) view.isRefreshing=false
    }

    override fun onComplete() {
        // The refresh spinner is stopped on completion and on error.
        val view: SwipeRefreshLayout? = activity.findViewById(R.id.srl)
        if (view != null) view.isRefreshing=false
    }
}
