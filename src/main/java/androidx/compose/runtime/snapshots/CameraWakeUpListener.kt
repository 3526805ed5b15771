package androidx.compose.runtime.snapshots

import ipcamera.util.CameraV2PlayActivity
import ipcamera.util.LanDevice
import ipcamera.util.PlayTaskRunnable

/**
 * Listens to DeviceWakeUpServer for a sleeping camera, chosen by [kind]: 6, the CameraV2 play
 * screen [target] connects to its battery camera (type 59) once it reports itself awake.
 */
class CameraWakeUpListener(@JvmField val target: Any?, @JvmField val kind: Int) : (String, LanDevice) -> Unit {
    override fun invoke(did: String, device: LanDevice) {
        when (kind) {
            6 -> {
                val activity = target as CameraV2PlayActivity
                // Connects unless connected, connecting or in defend mode (PlayTaskRunnable 1).
                activity.runOnUiThread(PlayTaskRunnable(activity, 1))
            }
            else -> throw IllegalArgumentException("CameraWakeUpListener kind $kind")
        }
    }
}
