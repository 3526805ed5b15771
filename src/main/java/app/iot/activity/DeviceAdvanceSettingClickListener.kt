/*
 * Turns a choice in one of the device advanced setting dialogs into a socket command for the
 * activity's current device. The option given at construction selects the command code. The
 * selected list index, which, is turned into the value byte with AppLinkUtils.toHexByteUpper,
 * except for a few entries that send the fixed value FB. Device fields are read with safe calls,
 * so a null device passes nulls to SocketManager.
 */
package app.iot.activity

import android.content.DialogInterface
import zhy.iot.AppLinkUtils
import zhy.iot.SocketManager

class DeviceAdvanceSettingClickListener(
    val activity: DeviceAdvanceSettingActivity,
    val option: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (option) {
            // Option 0 sends code 06 with the index as the value, so index 1 goes through
            // toHexByteUpper(1).
            0 -> SocketManager.sendCommand03(
                activity.device?.macaddress,
                activity.device?.zj_type,
                activity.device?.type, "06",
                AppLinkUtils.toHexByteUpper(which)
            )

            // Option 1 ignores which and always sends the same 03 command with payload 500100.
            // When zj_type is 5E, it is sent in place of the device type as the third argument.
            1 -> {
                val zjType = activity.device?.zj_type
                SocketManager.sendCmd(
                    activity.device?.macaddress, "03",
                    if (zjType == "5E") zjType else activity.device?.type,
                    activity.device?.type,
                    "00", "03", "500100",
                    null
                )
            }

            2 -> {
                // Option 2 uses code 04 and sends FB for index 2 instead of the index itself.
                if (which == 2) {
                    SocketManager.sendCommand03(
                        activity.device?.macaddress,
                        activity.device?.zj_type,
                        activity.device?.type, "04", "FB"
                    )
                } else {
                    SocketManager.sendCommand03(
                        activity.device?.macaddress,
                        activity.device?.zj_type,
                        activity.device?.type, "04", AppLinkUtils.toHexByteUpper(which)
                    )
                }
            }

            3 -> SocketManager.sendCommand03(
                activity.device?.macaddress,
                activity.device?.zj_type,
                activity.device?.type, "05", AppLinkUtils.toHexByteUpper(which)
            )

            4 -> {
                // Option 4 uses code 02, and here index 3 is the entry sent as FB.
                if (which == 3) {
                    SocketManager.sendCommand03(
                        activity.device?.macaddress,
                        activity.device?.zj_type,
                        activity.device?.type, "02", "FB"
                    )
                } else {
                    SocketManager.sendCommand03(
                        activity.device?.macaddress,
                        activity.device?.zj_type,
                        activity.device?.type, "02", AppLinkUtils.toHexByteUpper(which)
                    )
                }
            }

            // Option 5 uses code 03 and maps indexes to values instead of sending them raw: 0
            // gives FB, 1 gives 00, 2 gives 0A, and 3 to 10 give multiples of 30. An index above
            // 10 matches no branch and sends nothing.
            5 -> {
                when (which) {
                    0 -> SocketManager.sendCommand03(
                        activity.device?.macaddress,
                        activity.device?.zj_type,
                        activity.device?.type, "03", "FB"
                    )

                    1 -> SocketManager.sendCommand03(
                        activity.device?.macaddress,
                        activity.device?.zj_type,
                        activity.device?.type, "03", "00"
                    )

                    2 -> SocketManager.sendCommand03(
                        activity.device?.macaddress,
                        activity.device?.zj_type,
                        activity.device?.type, "03", "0A"
                    )

                    3, 4, 5, 6, 7, 8, 9, 10 -> {
                        // Index 3 becomes (3-2)*30 = 30 and index 10 becomes 240, so the value
                        // always fits in one byte.
                        SocketManager.sendCommand03(
                            activity.device?.macaddress,
                            activity.device?.zj_type,
                            activity.device?.type, "03",
                            AppLinkUtils.toHexByteUpper((which - 2) * 30)
                        )
                    }
                }
            }

            else -> {
                // Any option not handled above uses code 01, with index 2 sent as FB.
                if (which == 2) {
                    SocketManager.sendCommand03(
                        activity.device?.macaddress,
                        activity.device?.zj_type,
                        activity.device?.type, "01", "FB"
                    )
                } else {
                    SocketManager.sendCommand03(
                        activity.device?.macaddress,
                        activity.device?.zj_type,
                        activity.device?.type, "01", AppLinkUtils.toHexByteUpper(which)
                    )
                }
            }
        }
    }
}
