/*
 * Runs one of three camera jobs and posts each result to the activity's UI thread with
 * runOnUiThread. Kind 8 sends Wi-Fi settings as a set_wifi.cgi command, kind 9 opens a stream on a
 * Surface and then reads camera, status and parameter values, and every other kind fetches record
 * files for playback. In each branch the blocking calls run first, and only their results are
 * posted as runnables.
 */
package androidx.compose.animation.core

import android.view.Surface

import ipcamera.util.CameraV2Manager
import ipcamera.util.CameraV2NetConfigActivity
import ipcamera.util.CameraV2PlayActivity
import ipcamera.util.CameraV2PlayBackTfActivity
import ipcamera.util.CameraV2PlayStatusRunnable

import java.net.URLEncoder

import androidx.biometric.CameraAnswerRunnable

// Zero-argument callback whose target is selected by [kind].
class CameraV2WorkerTask(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : () -> Any? {
    /**
     * Each branch casts firstArg and secondArg to the types its target takes; a wrong combination of [kind] and
     * arguments throws ClassCastException. Any [kind] not listed takes the last branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            8 -> {
                val activity = firstArg as CameraV2NetConfigActivity
                activity.run {
                    val wifi = wifiBean!!
                    // When authtype is 0 the password is blank whatever secondArg holds.
                    val password = if (wifi.authtype == 0) "" else secondArg as String?
                    var ssid = wifi.ssid ?: ""
                    var pw = password

                    // URL-encoding stops characters such as spaces or & in the SSID from breaking
                    // the query string, and a failed encode sends the raw SSID.
                    ssid = try {
                        URLEncoder.encode(ssid, "UTF-8")
                    } catch (e: Exception) {
                        wifi.ssid ?: ""
                    }

                    // A null pw makes encode throw, so the catch falls back to the unencoded
                    // password.
                    pw = try {
                        URLEncoder.encode(pw, "UTF-8")
                    } catch (e: Exception) {
                        password
                    }

                    val cmd = "set_wifi.cgi?ssid=$ssid&channel=${wifi.channel}&authtype=${wifi.authtype}&wpa_psk=$pw&enable=1&"
                    // This is a blocking call, and its result map is posted afterwards with code
                    // 24.
                    val resultMap = CameraV2Manager.sendCommand(cmd, 8000L, null)
                    runOnUiThread(CameraAnswerRunnable(24, this, resultMap))
                }
            }
            9 -> {
                val surface = firstArg as Surface
                val activity = secondArg as CameraV2PlayActivity

                // The handle is posted with code 2 even when it is 0.
                val handle = CameraV2Manager.openStream(surface)
                activity.runOnUiThread(
                    androidx.media3.exoplayer.audio.BackgroundResultRunnable(
                        activity,
                        handle,
                        2
                    )
                )
                // The follow-up queries run only when openStream returned a nonzero handle.
                if (handle != 0L) {
                    CameraV2Manager.sendCommand("get_camera_params.cgi?", 0L)
                        ?.get("ircut")
                        ?.let { activity.runOnUiThread(CameraV2PlayStatusRunnable(activity, it, 0)) }

                    val resultMap = CameraV2Manager.sendCommand("get_status.cgi?", 0L)
                    resultMap?.get("haveMotor")?.let {
                        activity.runOnUiThread(CameraV2PlayStatusRunnable(activity, it, 1))
                    }
                    // Only type "59" posts battery rate and charge state, and either may be null
                    // when the status query returned nothing.
                    if (activity.device?.type == "59") {
                        val batteryRate = resultMap?.get("batteryRate")
                        val isCharge = resultMap?.get("isCharge")

                        activity.runOnUiThread(
                            androidx.media3.common.util.UiResultRunnable(isCharge, 7, activity, batteryRate)
                        )
                    }

                    val params = CameraV2Manager.sendCommand("get_params.cgi?", 0L)
                    // A missing or non-numeric pixel value, such as "abc" giving null from
                    // toIntOrNull, leaves timeout unchanged.
                    activity.timeout = params?.get("pixel")?.let { pixel -> pixel.toIntOrNull() } ?: activity.timeout
                    activity.unusedText = params?.get("alarm_motion_sensitivity")
                    params?.get("alarm_motion_armed")?.let {
                        // The armed state is posted only for device type "56".
                        if (activity.device?.type == "56") {
                            activity.runOnUiThread(CameraV2PlayStatusRunnable(activity, it, 2))
                        }
                    }
                }
                Unit
            }
            else -> {
                val activity = firstArg as CameraV2PlayBackTfActivity
                val str = secondArg as String
                // Record files are fetched and posted with code 26 only when ensureLoggedIn
                // returns true; otherwise nothing is posted.
                if (activity.ensureLoggedIn()) {
                    activity.runOnUiThread(
                        CameraAnswerRunnable(
                            26, activity,
                            activity.getRecordFiles(str)
                        )
                    )
                }
                Unit
            }
        }
    }
}
