/*
 * Serves `LocalCondSceneActivity` as one function type with two uses. In modes 0 and 1 it is a
 * predicate that returns a Boolean telling whether a device is the selected one. In any other mode
 * it is one countdown step that returns Unit.
 */
package app.iot.activity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import zhy.iot.R
import zhy.iot.bean.DeviceBean

class LocalCondSceneCallback(val activity: LocalCondSceneActivity, val mode: Int) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return when (mode) {
            // Modes 0 and 1: matches the device with the selected one by id
            0, 1 -> {
                // The argument must be a `DeviceBean`, or the cast throws `ClassCastException`.
                val bean = it as DeviceBean
                // Compares ids only. A null `controlDevice` matches a bean whose id is also null.
                activity.controlDevice?.id == bean.id
            }

            // Otherwise: countdown tick, shows a timeout dialog once it runs out
            else -> {
                // The counter is decremented before the check, so a count of 3 brings up the
                // dialog on the fourth call (2, 1, 0, then -1).
                activity.countdownSeconds--
                if (activity.countdownSeconds < 0) {
                    activity.stopCountdown()
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.timeout_p_retry))
                        .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                        .create()
                        .show()
                }
                // Returns Unit so both branches fit the `(Any?) -> Any?` type.
                Unit
            }
        }
    }
}
