/*
 * Runnable for the test screen: action 0 scrolls the log view to its bottom, and any other action
 * logs that live play stopped.
 */
package ipcamera.util

import android.view.View

class CameraV2TestStopRunnable(
    private val activity: CameraV2TestActivity,
    private val action: Int,
) : Runnable {

    override fun run() {
        when (action) {
            0 -> activity.binding.s.fullScroll(View.FOCUS_DOWN)

            else -> activity.appendLog("=== 直播已停止")
        }
    }
}
