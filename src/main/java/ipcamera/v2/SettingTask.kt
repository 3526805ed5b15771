/*
 * Logs in to the camera and, for any case index other than 0, fetches the settings screen's data
 * on the calling thread, then hands the results to the UI thread. Case 0 only logs in. Other
 * indices reuse an existing session unless a refresh was requested, then query params, status,
 * camera params and several trans_cmd values in a fixed order. They deliver every map, any of
 * which may be null, in one SettingUpdateRunnable.
 */
package ipcamera.v2

import ipcamera.util.CameraV2SettingActivity
import ipcamera.util.SettingUpdateRunnable
import ipcamera.util.CameraV2Manager
import android.util.Log
import network2.ClientSetupBlock

/**
 * CameraV2Manager.sendCommand returns results directly and the UI is only touched through runOnUiThread, so
 * invoke is meant to run off the main thread.
 */
class SettingTask(val activity: CameraV2SettingActivity, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                // The login result is ignored here, and the mac falls back to defaultMac.
                CameraV2Manager.login(activity.device?.macaddress ?: activity.defaultMac, activity.cameraId)
            }
            else -> {
                // A pending refresh forces a new login even while logged in. The flag is cleared
                // first, so it triggers only once.
                if (!activity.isRefreshing && CameraV2Manager.isLoggedIn()) {
                    // Already connected, no reconnect needed
                } else {
                    activity.isRefreshing = false
                    // On login failure, DeferredActionRunnable with code 19 runs on the UI thread
                    // and no queries are sent.
                    if (!CameraV2Manager.login(activity.device?.macaddress ?: activity.defaultMac ?: "", activity.cameraId ?: "888888").isSuccess()) {
                        activity.runOnUiThread(androidx.compose.material.ripple.DeferredActionRunnable(activity, 19))
                        return Unit
                    }
                }
                val paramsMap = CameraV2Manager.sendCommand("get_params.cgi?", 0L)
                Log.d("V2Setting", "paramsMap=$paramsMap")
                val statusMap = CameraV2Manager.sendCommand("get_status.cgi?", 8000L)
                Log.d("V2Setting", "statusMap=$statusMap")
                // The status value wins over params. Only exactly "1" enables the two
                // human-detection queries, and the night query also needs device type "59".
                val humanDetectFlag = statusMap?.get("support_humanDetect") ?: paramsMap?.get("support_humanDetect")
                val humanDetectSupported = humanDetectFlag == "1"
                val humanTrackMap = if (humanDetectSupported) CameraV2Manager.sendCommand("trans_cmd_string.cgi?cmd=2127&command=1&", 0L, ClientSetupBlock(24)) else null
                Log.d("V2Setting", "humanTrackMap=$humanTrackMap")
                val humanSensitiveMap = if (humanDetectSupported) CameraV2Manager.sendCommand("trans_cmd_string.cgi?cmd=2126&command=1&", 0L, ClientSetupBlock(25)) else null
                Log.d("V2Setting", "humanSensitiveMap=$humanSensitiveMap")
                val cameraParamsMap = CameraV2Manager.sendCommand("get_camera_params.cgi?", 0L)
                Log.d("V2Setting", "cameraParamsMap=$cameraParamsMap")
                val nightMap = if (activity.device?.type == "59") CameraV2Manager.sendCommand("trans_cmd_string.cgi?cmd=2106&command=3&", 0L, ClientSetupBlock(26)) else null
                val humanCountMap = CameraV2Manager.sendCommand("trans_cmd_string.cgi?cmd=2105&command=1&", 0L, ClientSetupBlock(27))
                activity.runOnUiThread(SettingUpdateRunnable(activity, cameraParamsMap, paramsMap, statusMap, humanTrackMap, humanSensitiveMap, nightMap, humanCountMap))
            }
        }
        return Unit
    }
}
