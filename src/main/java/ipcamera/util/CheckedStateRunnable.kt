package ipcamera.util

import kotlin.jvm.internal.Ref

/**
 * Sends the picture's mirror and flip to the camera as one camera_control value (mirror 2 + flip
 * 1, from [value]) on CameraV2Manager's worker thread; [kind] tells which switch changed.
 */
class CheckedStateRunnable(private val value: Ref.IntRef, private val kind: Int) : Runnable {
    override fun run() {
        CameraV2Manager.sendCgi("camera_control.cgi?param=5&value=${value.element}&")
    }
}
