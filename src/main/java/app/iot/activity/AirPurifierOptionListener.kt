/*
 * Turns a picker choice on DeviceAirPurifier2Activity into a device update: the chosen index is
 * stored as a hex byte on deviceBean, then sent through reportData in a frame made of a fixed
 * prefix, that byte and zero padding. The kind given at construction picks which field changes.
 */
package app.iot.activity

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import zhy.iot.toHexByteUpper

class AirPurifierOptionListener(private val activity: DeviceAirPurifier2Activity, private val kind: Int) : OnOptionsSelectListener {

    override fun onOptionsSelect(option1: Int, option2: Int, option: Int, v: View?) {
        when (kind) {
            0 -> {
                activity.deviceBean?.anion = option1.toHexByteUpper()
                activity.reportData("0202010002" + option1.toHexByteUpper() + "00000000000000000000")
            }

            1 -> {
                activity.deviceBean?.child_lock = option1.toHexByteUpper()
                activity.reportData("0202010004" + option1.toHexByteUpper() + "00000000000000000000")
            }

            else -> {
                activity.apply {
                    // With a null deviceBean this test passes but the type test fails, so only a
                    // type "70" device not already in model "00" gets the reset frame, and it is
                    // sent before the speed frame.
                    if (deviceBean?.model != "00") {
                        if (deviceBean?.type == "70") {
                            deviceBean?.model = "00"
                            reportData("02020100010000000000000000000000")
                        }
                    }
                    deviceBean?.speed = option1.toHexByteUpper()
                    reportData("0202010003" + option1.toHexByteUpper() + "00000000000000000000")
                }
            }
        }
    }
}
