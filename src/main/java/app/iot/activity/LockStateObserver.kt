/*
 * Observes event-bus values for DeviceLock2Activity, with index choosing how to read them. Index 0
 * merges sensor updates into the activity's deviceBean and refreshes the view. Any other index
 * handles lock events for the current device. While the popup is showing, a cmd_type of "00" ends
 * the waiting animation, shows the result icon and time text, and posts null to the
 * "HandlerLock15" channel. It then dismisses the popup three seconds later.
 */
package app.iot.activity

import android.view.View
import android.view.animation.AlphaAnimation
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import zhy.iot.bean.LockDetailBean
import zhy.iot.bean.SensorDetailBean

class LockStateObserver(val activity:DeviceLock2Activity, val index:Int):Observer<Any?>{
    override fun onChanged(t: Any?) {
        when(index){
            0->{
                val sensor=t as SensorDetailBean?
                if (sensor != null) {
                    val device  = activity.deviceBean
                    if (device  != null) {
                        val timeBefore  = device .state_time
                        if (timeBefore != null&&sensor.state_time!=null) {
                            // Drops stale updates: a stored time of 200 with an incoming 150
                            // returns here. A null on either side skips the check. A non-numeric
                            // time throws NumberFormatException.
                            if (sensor.state_time!!.toLong() < timeBefore.toLong()) {
                                return
                            }
                        }
                        device .state_time = sensor.state_time
                        device .dev_state = sensor.dev_state
                        // Any accepted sensor update marks the device as online.
                        device .online= "1"
                    }
                    // Runs even when deviceBean is null, but not when the update was dropped as
                    // older.
                    activity.updateView()
                }
            }
            else->{
                val data=t as LockDetailBean?

                if (data!=null&&data.deviceid==activity.deviceBean?.id){
                    if (activity.popup!=null&&activity.popup!!.isShowing&&data.cmd_type=="00"){
                        LiveEventBusCore.get().with("HandlerLock15", Any::class.java).post(null)
                        activity.lockCounter =0
                        activity.animator?.end()
                        activity.firstIcon?.visibility = View.GONE
                        activity.secondIcon?.visibility = View.VISIBLE
                        activity.statusText?.visibility = View.GONE
                        activity.timeText?.visibility = View.VISIBLE
                        val alphaAnimation = AlphaAnimation(0f, 1f)
                        alphaAnimation.duration = 1800
                        activity.timeText?.animation = alphaAnimation
                        activity.frameAnimation?.start()
                        // The popup is checked again after 3000 ms because it may have been closed
                        // in the meantime. Only then is it dismissed and the controls re-enabled.
                        activity.secondIcon?.postDelayed(Runnable{
                            if (activity.popup!=null&&activity.popup!!.isShowing){
                                activity.dismissPopup()
                                activity.setEnable(true)
                            }
                        },3000)
                    }
                }
            }
        }
    }
}
