package ipcamera.util

/**
 * Sends one CGI command ([cgi], such as a PTZ step) on CameraV2Manager's worker thread without
 * waiting for the answer.
 */
class CgiRunnable(private val cgi: String, private val kind: Int) : Runnable {
    override fun run() {
        CameraV2Manager.sendCgi(cgi)
    }
}
