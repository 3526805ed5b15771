package androidx.compose.foundation

import ipcamera.util.CameraV2Manager

/**
 * Camera settings sent on CameraV2Manager's worker thread, chosen by [kind]: 1 sets the PIR
 * (human detection) sensitivity of a battery camera from the picked [value], 0 low to 2 high,
 * which the camera reads as 1 to 3 (as its humanDetection answer reads in SettingUpdateRunnable).
 */
class CameraV2SettingTask(@JvmField val value: Int, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            1 -> CameraV2Manager.sendCgi("trans_cmd_string.cgi?cmd=2106&command=4&humanDetection=${value + 1}&")
            else -> throw IllegalArgumentException("CameraV2SettingTask kind $kind")
        }
        return Unit
    }
}
