/*
 * Applies a sleep-care alert toggle to the activity's sosConfig and uploads the whole config as
 * JSON after every change. Type 0 handles the heart-rate alert, and any other type the
 * respiratory-rate alert. Turning an alert on shows the enable tip, reveals its settings row, and
 * resets its time and its upper and lower values to fixed defaults. Turning it off hides the row
 * and clears only the on flag, keeping the stored values.
 */
package app.iot.activity

import android.view.View
import android.widget.CompoundButton
import com.google.gson.Gson

class SleepAlertToggleListener(
    private val activity: DeviceCareManagerSleepActivity,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                if (isChecked) {
                    activity.showEnableTipDialog()
                    activity.binding.llHeartRateAlert.visibility = View.VISIBLE
                    activity.sosConfig?.set_heart_rate_alert = 1
                    activity.sosConfig?.set_heart_rate_alert_time = 300
                    activity.sosConfig?.set_heart_rate_alert_value = 90
                    activity.sosConfig?.set_heart_rate_alert_value_low = 60
                } else {
                    activity.binding.llHeartRateAlert.visibility = View.GONE
                    activity.sosConfig?.set_heart_rate_alert = 0
                }
                // If sosConfig is null, every set call is skipped and Gson serialises null, so the
                // upload receives the JSON text null.
                activity.uploadConfig(Gson().toJson(activity.sosConfig))
            }
            else -> {
                if (isChecked) {
                    activity.showEnableTipDialog()
                    activity.binding.llRespiratoryRateAlert.visibility = View.VISIBLE
                    activity.sosConfig?.set_respiratory_rate_alert = 1
                    activity.sosConfig?.set_respiratory_rate_alert_time = 300
                    activity.sosConfig?.set_respiratory_rate_alert_value = 200
                    activity.sosConfig?.set_respiratory_rate_alert_value_low = 120
                } else {
                    activity.binding.llRespiratoryRateAlert.visibility = View.GONE
                    activity.sosConfig?.set_respiratory_rate_alert = 0
                }
                activity.uploadConfig(Gson().toJson(activity.sosConfig))
            }
        }
    }
}
