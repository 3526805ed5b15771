/*
 * Reacts to a string emitted by an observed value: once it equals the activity's MAC address and
 * no configuration is under way, it ends the loading state, cancels the activity's countdown timer
 * and swaps a configuration fragment into R.id.fl. The activity's isConfiguring flag, timer and
 * loading state are shared with the activity, and tempRef is cleared after the swap.
 */
package app.iot.activity

import android.os.CountDownTimer
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref
import zhy.iot.R
import iot.fragment.AddLotSubDeviceFragment
import iot.fragment.AddSubDeviceFragment

class AddSubDeviceStateObserver(private val productKey: String?, private val deviceId: String?, private val tempRef: Ref.ObjectRef<String?>, private val activity: AddSubDeviceActivity) : Observer<Any?> {
    override fun onChanged(s: Any?) {
        // A non-null value that is not a String throws ClassCastException here.
        val state = s as String?
        if (state == activity.macAddress) {
            if (!activity.isConfiguring) {
                activity.setLoading(false)
                val timer: CountDownTimer? = activity.countDownTimer
                timer?.cancel()
                activity.countDownTimer = null
                when (activity.deviceType) {
                    "6A", "EE", "6B" -> {
                        activity.isConfiguring = true
                        activity.supportFragmentManager.beginTransaction()
                                .replace(R.id.fl, AddLotSubDeviceFragment.newInstance(state!!, productKey!!, deviceId!!))
                                .commitAllowingStateLoss()
                    }
                    else -> {
                        activity.supportFragmentManager.beginTransaction()
                                .replace(R.id.fl, AddSubDeviceFragment.newInstance(state!!, activity.deviceType))
                                .commitAllowingStateLoss()
                    }
                }
                tempRef.element = null
            }
        }
    }

}
