/*
 * Handles the device-detail reply for DeviceCommonActivity. On success it stores the returned
 * DeviceBean on the activity, attaches the activity's protocol bean to it and copies in newer
 * sensor state. It then sets the title unless one is already shown, loads the device picture while
 * the activity is loading, and refreshes a view. That view is the activity's own, or, when a
 * sub-device observer is attached, that observer's activity after its push flags are read. Both
 * onComplete and onError stop the swipe-refresh spinner, so the spinner ends on either outcome.
 */
package app.iot.activity

import android.view.View
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory

class DeviceCommonDetailObserver(private val activity: DeviceCommonActivity<*>) : ResultObserver<Any>{
    override fun onComplete() {
        (activity.findViewById<View>(R.id.srl) as SwipeRefreshLayout?)?.setRefreshing(false)
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        (activity.findViewById<View>(R.id.srl) as SwipeRefreshLayout?)?.setRefreshing(false)
    }

    override fun onNext(o1: Any) {
        o1 as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(o1, "resultBean", o1)) {
            val t1 = o1.data as DeviceBean?
            var title: String? = null
            if (t1 != null) {
                title = t1.title
            }

            // t1 and activity.deviceBean are the same cast object, so setting protocolBean on t1
            // sets it on the activity's bean as well.
            activity.deviceBean = o1.data as DeviceBean?
            val protocolBean = activity.protocolBean
            if (protocolBean != null && t1 != null) {
                t1.protocolBean = protocolBean
            }
            // Prefer the sensor's state when it is newer than the device's
            if (activity.sensorDetail != null && activity.deviceBean != null
                && activity.deviceBean!!.state_time != null && activity.sensorDetail!!.state_time != null) {                if (activity.sensorDetail!!.state_time!!.toLong() > activity.deviceBean!!.state_time!!.toLong()) {
                    // The two state_time values are compared as numbers through toLong. For
                    // example, a sensor value "1700" beats a device value "1650", so the sensor's
                    // time and dev_state replace the device's. A non-numeric value throws
                    // NumberFormatException.
                    activity.deviceBean!!.state_time = activity.sensorDetail!!.state_time
                    activity.deviceBean!!.dev_state = activity.sensorDetail!!.dev_state
                }
            }
            if (null != title && !activity.isTitleShown) {
                TitleBarUtils.setTitle(activity, title, null)
            }

            if(activity.isLoading){
                // When the logo view is missing, the whole handler returns here and skips the view
                // update below.
                val iv = activity.findViewById<View>(R.id.iv_logo) as ImageView? ?: return
                val deviceController = DeviceFactory.getDevice(activity.deviceBean?.type)
                // A non-empty dev_pic is loaded with the type's circular image as the error
                // fallback. Otherwise the type's image is loaded directly with a circle crop.
                if (activity.deviceBean != null && activity.deviceBean?.dev_pic != null && activity.deviceBean?.dev_pic!!.isNotEmpty()) {
                    com.bumptech.glide.Glide.with(activity)
                        .load(activity.deviceBean?.dev_pic).error(deviceController?.imgCircle!!).into(iv)
                } else {
                    com.bumptech.glide.Glide.with(activity).load(deviceController?.imgCircle!!).circleCrop().into(iv)
                }
            }
            if (null == activity.subDeviceObserver) {
                activity.updateView()
            } else {
                run {
                    val subDeviceActivity = activity.subDeviceObserver!!.activity
                    // Comma-separated push flags: open, remote, ring
                    val pushSet: List<String> = subDeviceActivity.deviceBean?.push?.split(",") ?: ArrayList()
                    if (pushSet.size == 3) {
                        subDeviceActivity.openEnabled = "1" == pushSet[0]
                        subDeviceActivity.remoteEnabled = "1" == pushSet[1]
                        subDeviceActivity.ringEnabled = "1" == pushSet[2]
                    }
                    if (pushSet.size == 2) {
                        subDeviceActivity.openEnabled = "1" == pushSet[0]
                        subDeviceActivity.remoteEnabled = "1" == pushSet[1]
                    }
                    if (pushSet.size == 1) {
                        subDeviceActivity.openEnabled = "1" == pushSet[0]
                    }
                    val online: String? = subDeviceActivity.deviceBean?.online
                    online.equals("1")
                    subDeviceActivity.updateView()
                }
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
