/*
 * Polls a device through SocketManager on a 4800 ms countdown with 800 ms ticks: each tick
 * increments the shared counter and sends a command carrying that count via toHexByteUpper, and
 * finishing sends one closing command.
 */
package app.iot.activity

import android.os.CountDownTimer
import com.socks.library.KLog
import kotlin.jvm.internal.Ref
import zhy.iot.SocketManager
import zhy.iot.toHexByteUpper

class DeviceStatusPollTimer(private val tickCount: Ref.IntRef, private val activity: DeviceAdvanceSettingActivity) : CountDownTimer(
        4800, 800
) {
    override fun onFinish() {
        // The third argument is zj_type only when zj_type is "5E"; otherwise the device's type is
        // sent in that place.
        SocketManager.sendCmd(
                activity.device?.macaddress, "03", if ("5E" == activity.device?.zj_type) activity.device?.zj_type else activity.device?.type,
                activity.device?.type, "00", "03", "700000", null
        )
    }

    override fun onTick(l: Long) {
        KLog.e("zhyApp", "$l  ${++tickCount.element}")
        if (tickCount.element > 6) return
        SocketManager.sendCommand03(
                activity.device?.macaddress,
                activity.device?.zj_type,
                activity.device?.type,
                toHexByteUpper(tickCount.element),
                "FB"
        )
    }

}
