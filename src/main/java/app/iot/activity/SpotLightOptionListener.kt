/*
 * Turns a picked option into a hex channel value on the spotlight screen, then sends the whole
 * light configuration. Action 0 sets channelHex9, and any other action sets channelHex5.
 */
package app.iot.activity

import android.content.DialogInterface
import zhy.iot.toHexByteUpper

/**
 * 射灯高级设置：选项对话框的点击监听器
 */
class SpotLightOptionListener(
    private val activity: DeviceSpotLightAdvanceActivity,
    private val options: ArrayList<*>,
    private val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {

        when (action) {
            0 -> {
                // The option text must parse as an integer, or toInt throws.
                activity.channelHex9 = (options[which] as String).toInt().toHexByteUpper()
                activity.sendLightConfig()
            }

            else -> {
                // Integer division by 5 happens before conversion. For example, "50" and "52" both
                // become 10.
                activity.channelHex5 = ((options[which] as String).toInt().div(5)).toHexByteUpper()
                activity.sendLightConfig()
            }
        }
    }

}
