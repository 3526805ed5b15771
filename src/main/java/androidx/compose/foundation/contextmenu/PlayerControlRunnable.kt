package androidx.compose.foundation.contextmenu

import com.lorbevex.AppPlayerApi
import ipcamera.util.CameraV2Manager

/**
 * The CameraV2 play screen's player steps, run on CameraV2Manager's worker thread for the player
 * [handle], chosen by [kind]: 1 stops and releases it, 2 mutes the camera's sound and 3 plays it,
 * 4 pauses a TF-card recording and 5 resumes it.
 */
class PlayerControlRunnable(@JvmField val handle: Long, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> CameraV2Manager.closeStream(handle)
            2 -> AppPlayerApi.stopVoice(handle)
            3 -> AppPlayerApi.startVoice(handle)
            4 -> AppPlayerApi.pause(handle)
            5 -> AppPlayerApi.resume(handle)
            else -> throw IllegalArgumentException("PlayerControlRunnable kind $kind")
        }
    }
}
