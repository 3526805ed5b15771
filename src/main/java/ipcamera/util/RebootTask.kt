package ipcamera.util

import java.net.URLEncoder

/**
 * Restarts the camera of the CameraV2 session; with kind 2 it first gives its admin user the new
 * [password]. Runs on CameraV2Manager's worker thread.
 */
class RebootTask(private val password: String, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) {
            val pwd = URLEncoder.encode(password, "UTF-8")
            if (CameraV2Manager.sendCommand("set_users.cgi?user3=admin&pwd3=$pwd&") == null) return
        }
        CameraV2Manager.sendCgi("reboot.cgi?")
    }
}
