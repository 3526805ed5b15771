package app.iot.activity

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.PickerBuilders
import zhy.iot.R

/**
 * Buttons of the clothes rack screen, by [action]: 0 raise, 1 lower, 2 stop, 3 fan on/off, then
 * the timed functions 4 sterilize, 5 air dry and 6 drying. A timed function that runs is offered
 * to be turned off (ClothesRackDialogListener); one that is off gets a picker of minutes
 * (ClothesRackOptionsListener).
 */
class ClothesRackClickListener(
    private val activity: DeviceClothesRackActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> move("01")
            1 -> move("02")
            2 -> move("03")
            3 -> {
                activity.fanOn = !activity.fanOn
                activity.sendCommand("0202010002" + (if (activity.fanOn) "01" else "00") + "00000000000000000000")
            }
            4 -> timed(activity.sterilizeOn, R.string.clothes_sterilize, 2)
            5 -> timed(activity.airDryOn, R.string.clothes_air_dry, 0)
            else -> timed(activity.dryingOn, R.string.clothes_drying, 1)
        }
    }

    /** Sends a rack motion ("01" up, "02" down, "03" stop) and shows it at once. */
    private fun move(mode: String) {
        activity.mode = mode
        activity.sendCommand("0202010001" + mode + "00000000000000000000")
    }

    /** [type] is the listeners' numbering: 0 air dry, 1 drying, 2 sterilize. */
    private fun timed(on: Boolean, title: Int, type: Int) {
        val name = activity.getString(title)
        if (on) {
            MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.tip)
                .setMessage(activity.getString(R.string.clothes_function_off_tip, name))
                .setPositiveButton(R.string.is_yes, ClothesRackDialogListener(activity, type))
                .setNegativeButton(R.string.is_cancel, null)
                .show()
            return
        }
        val minutes = ArrayList<String>()
        for (m in 10..120 step 10) minutes.add(m.toString())
        val picker = PickerBuilders.createOptionsPicker(activity, ClothesRackOptionsListener(activity, minutes, type))
            .setTitleText(name + " (" + activity.getString(R.string.min) + ")")
            .build<String>()
        picker.setPicker(minutes)
        picker.show()
    }
}
