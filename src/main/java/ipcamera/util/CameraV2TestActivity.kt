package ipcamera.util

import android.os.Bundle
import android.view.ViewGroup
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityCameraV2TestBinding

/**
 * A developer's screen to try the CameraV2 native client by hand: connect to a UID (q, with the
 * password r), show the live view on t, talk (n), take snapshots, move the PTZ and send CGI
 * commands; every step is written to the log in s.
 */
class CameraV2TestActivity : BaseBindingActivity<ActivityCameraV2TestBinding>(ActivityCameraV2TestBinding::inflate) {
    /** The native session or play handle; 0 when none is open. */
    @Volatile
    var playHandle = 0L
    var isTalking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CameraV2Manager.initialize(applicationContext)
        // The buttons in order are the actions 0 to 14 of CameraV2TestClickListener.
        var action = 0
        for (row in listOf<ViewGroup>(binding.actions, binding.actions2, binding.actions3)) {
            for (i in 0 until row.childCount) {
                row.getChildAt(i).setOnClickListener(CameraV2TestClickListener(this, action++))
            }
        }
    }

    /** Adds a line to the log; may be called from any thread. */
    fun appendLog(line: String) {
        runOnUiThread {
            binding.tvLog.append(line + "\n")
            binding.s.post(CameraV2TestStopRunnable(this, 0))
        }
    }

    /** Sends a CGI command on the worker thread and logs its answer. */
    fun sendCommand(cgi: String) {
        appendLog(">> $cgi")
        CameraV2Manager.execute {
            appendLog("<< " + CameraV2Manager.sendCommand(cgi, 8000L))
        }
    }

    /** Starts talking on the play handle; the outcome is shown as a toast. */
    fun startTalk(handle: Long) {
        isTalking = true
        binding.n.text = "结束对讲"
        CameraV2Manager.execute(CameraTestLambda(handle, this, 0))
    }

    /** Shows the outcome of a connection test. */
    fun TEST_CAM(result: String) {
        showToast(result)
    }

    companion object {
        @JvmField
        val classInit = 0
    }
}
