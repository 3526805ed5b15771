/*
 * Writes a chosen "HH:mm" time into the activity's sosConfig and submits the config at once.
 */
package app.iot.activity

import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.utils.DateUtils
import java.util.Date

class DeviceCareManagerDndTimeListener(
    private val index: Int,
    private val activity: DeviceCareManagerDndActivity,
    private val mode: Int
) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date?, v: View?) {
        // Mode 0 fills the end times, keyed by index 11 to 13, and any other mode fills the start
        // times, keyed by index 1 to 3. For example, mode 0 with index 12 and 22:30 picked sets
        // end_dnd_2 to "22:30".
        when (mode) {
            0 -> {
                val time = DateUtils.formatDate("HH:mm", date)
                when (index) {
                    // The non-null assertion throws if formatDate returns null, for example when
                    // no date arrives.
                    11 -> activity.sosConfig?.end_dnd_1 = time!!
                    12 -> activity.sosConfig?.end_dnd_2 = time!!
                    13 -> activity.sosConfig?.end_dnd_3 = time!!
                }
                // submitConfig runs even when the index matches no slot or sosConfig is null; in
                // that case the config is sent unchanged or as null.
                activity.submitConfig(activity.sosConfig, index)
            }
            else -> {
                val time = DateUtils.formatDate("HH:mm", date)
                when (index) {
                    1 -> activity.sosConfig?.start_dnd_1 = time!!
                    2 -> activity.sosConfig?.start_dnd_2 = time!!
                    3 -> activity.sosConfig?.start_dnd_3 = time!!
                }
                activity.submitConfig(activity.sosConfig, index)
            }
        }
    }
}
