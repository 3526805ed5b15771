/*
 * Handles taps on the air purifier controls of DeviceAirPurifier2Activity, and type selects the
 * action. Power and mode taps update deviceBean first and then send the command: power through
 * SocketManager and a redraw, mode through reportData. The timer tap opens the time settings
 * screen. Any other type opens a child-lock picker.
 */
package app.iot.activity

import android.view.View
import com.utils.PickerBuilders
import zhy.iot.R
import zhy.iot.SocketManager

/**
 * type: 0 power, 1 timer, 2 auto mode, 3 manual mode, anything else child lock.
 */
internal class AirPurifierClickListener(
    private val activity: DeviceAirPurifier2Activity,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(activity
        ) {
            when (type) {
                0 -> {
                    // A child_lock of "01" blocks power and mode changes. The timer (type 1) has
                    // no such check.
                    if (deviceBean?.child_lock == "01") {
                        showToastRes(R.string.air_purifier_unlock)
                    } else {
                        // The state is toggled from the button's current selection: a selected
                        // button gives "02", otherwise "01". The else branch below treats "02" as
                        // switched off.
                        deviceBean?.kgstatus = if (binding.powerButton.isSelected) {
                            "02"
                        } else {
                            "01"
                        }
                        updateView()

                        // The last argument is read after updateView() has run, so it reflects
                        // whatever selection that redraw leaves.
                        SocketManager.sendAirPurifier(
                            deviceBean?.macaddress,
                            deviceBean?.zj_type,
                            deviceBean?.type,
                            deviceBean?.subnum,
                            deviceBean?.fenlunum,
                            deviceBean?.id,
                            binding.powerButton.isSelected
                        )
                    }
                }
                2 -> {
                    if (deviceBean?.child_lock == "01") {
                        showToastRes(R.string.air_purifier_unlock)
                    } else {
                        // The model is set locally before the report is sent, whatever the reply.
                        // For type 2 the reported string is 0202010001, then 01, then twenty
                        // zeros.
                        deviceBean?.model = "01"
                        reportData(
                            str = "0202010001${deviceBean?.model}00000000000000000000"
                        )
                    }

                }
                3 -> {
                    if (deviceBean?.child_lock == "01") {
                        showToastRes(R.string.air_purifier_unlock)
                    } else {
                        // This is the same report as type 2 but with model "02", which gives
                        // 020201000102 followed by twenty zeros.
                        deviceBean?.model = "02"
                        reportData(
                            str = "0202010001${deviceBean?.model}00000000000000000000"
                        )
                    }

                }
                1 -> {
                    TimeSettingActivity.Launcher.start(
                        this,
                        deviceBean
                    )
                }
                else -> {
                    // The child-lock picker is refused while kgstatus is "02".
                    if (deviceBean?.kgstatus == "02") {
                        showToast(getString(R.string.air_purifier_shut_down))
                    } else {
                        val listener = AirPurifierOptionListener(this, 1)
                        PickerBuilders.createOptionsPicker(
                            this,
                            listener
                        ).build<Any>().apply {
                            setTitleText(getString(R.string.child_lock))
                            // The list order fixes the option indexes: close comes first and open
                            // second.
                            setPicker(
                                listOf(
                                    getString(R.string.close),
                                    getString(R.string.open)
                                )
                            )
                            show()
                        }
                    }
                }
            }
        }

    }
}
