package app.iot.activity

import android.view.Gravity
import android.view.View
import zhy.iot.databinding.ActivityDeviceSearchBinding

/**
 * Click handler for DeviceSearchActivity whose mode picks the action. Mode 0 closes the screen,
 * mode 1 opens the popup, mode 2 calls sendCommandToSelected(false), and any other mode calls it
 * with true.
 */
class DeviceSearchClickListener(private val activity: DeviceSearchActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            1 -> {
                (activity.binding as ActivityDeviceSearchBinding).d.clearFocus()
                // The negative y offset, equal to the height of view b, lifts the popup by that
                // amount.
                activity.popupWindow?.showAsDropDown(view, 0, -(activity.binding as ActivityDeviceSearchBinding).b.height, Gravity.CENTER)
                val window = activity.window
                val attributes = window?.attributes
                attributes?.alpha = 0.7f
                // Reassigning the attributes is what applies the 0.7 alpha dimming to the window.
                activity.window?.attributes = attributes
            }
            2 -> {
                activity.sendCommandToSelected(false)
            }
            else -> {
                activity.sendCommandToSelected(true)
            }
        }
    }
}
