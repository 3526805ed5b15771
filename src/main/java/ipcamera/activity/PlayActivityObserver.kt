/*
 * Routes LiveData-style updates for the play screen to one of six handlers. The handler is chosen
 * by the kind fixed at construction, so each instance must observe a source whose values match
 * that kind's cast in onChanged. The handlers react to connection notices, parameter results,
 * alarm data and raw state codes. They call NativeCaller to stop, start or query the stream, save
 * the password through SpUtils, show toasts, or post numbered VstcPlayActionTask or
 * CameraAnswerRunnable jobs to the UI thread. They read and write activity state directly:
 * deviceMac, cameraPassword, pipAllowed, canReconnect, isStarted and alarmBean.
 */
package ipcamera.activity

import android.content.Intent
import androidx.biometric.CameraAnswerRunnable
import androidx.lifecycle.Observer
import app.camera.device.MsgNotify
import app.camera.device.NativeCameraHelper
import app.camera.device.SystemParamsResult
import app.camera.device.TransferMessage
import com.socks.library.KLog
import com.utils.SpUtils
import ipcamera.bean.AlarmBean
import vstc2.nativecaller.NativeCaller
import zhy.iot.R

/**
 * kind 0 to 4 each select a dedicated handler in onChanged; any other value falls through to
 * handleCameraState.
 */
class PlayActivityObserver(
    private val activity: VstcPlayActivity,
    private val kind: Int
) : Observer<Any?> {

    // This source only ever delivers null values
    private fun handleEmptyEvent(value: Any?) {
        // A non-null value throws ClassCastException, so posting task 10 and clearing isStarted
        // happen only for null.
        if (value != null) {
            throw ClassCastException()
        }
        activity.runOnUiThread(VstcPlayActionTask(activity, 10))
        if (activity.isStarted) {
            activity.isStarted = false
        }
    }

    private fun handleBsMsgNotify(data: MsgNotify) {
        KLog.e("zhyApp", "BSMsgNotifyData type is ${data.type},param is ${data.param}")
        val type = data.type
        val param = data.param
        // Types 0 and 7 broadcast the raw param under action "drop" before any other handling, so
        // receivers also see param values that no branch below handles.
        if (type == 0 || type == 7) {
            val intent = Intent("drop")
            intent.putExtra("ifdrop", param)
            activity.sendBroadcast(intent)
        }
        // This check is independent of the type 0/7 branch: the live stream is stopped before the
        // connection, then task 4 is posted.
        if (type == 5 && param == -2) {
            NativeCaller.StopPPPPLivestream(activity.deviceMac)
            NativeCaller.StopPPPP(activity.deviceMac)
            activity.runOnUiThread(
                VstcPlayActionTask(activity, 4)
            )
        }
        if (type == 0 || type == 7) {
            if (param == 0) {
                activity.runOnUiThread(
                    VstcPlayActionTask(activity, 5)
                )
            } else if (param == 2) {
                // The set-password dialog is offered only while the password equals the literal
                // 888888; any exception from it is logged, so the stream start below still runs.
                if (activity.cameraPassword == "888888") {
                    try {
                        activity.showSetPasswordDialog()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The first param 2 notice only starts the stream and sets pipAllowed; later ones
                // stop the running stream before starting it again with the same arguments.
                if (activity.pipAllowed) {
                    NativeCaller.StopPPPPLivestream(activity.deviceMac)
                    NativeCaller.StartPPPPLivestream(activity.deviceMac, 10, 2)
                } else {
                    NativeCaller.StartPPPPLivestream(activity.deviceMac, 10, 2)
                    activity.pipAllowed = true
                }
                // The key "CameraPwd"+deviceMac is the same one handleCameraState reads back for
                // states 10 and 11.
                if (activity.canReconnect) {
                    SpUtils.putValue(
                        null,
                        "CameraPwd" + activity.deviceMac,
                        activity.cameraPassword
                    )
                }
                NativeCaller.PPPPGetSystemParams(activity.deviceMac, 2)
                NativeCaller.PPPPGetSystemParams(activity.deviceMac, 13)
                NativeCaller.PPPPGetSystemParams(activity.deviceMac, 4)
            } else if (
                param == 3 ||
                param == 4 ||
                param == 7
            ) {
                // Params 3, 4 and 7 free the native library and reinitialise it with this activity
                // before posting task 6.
                val hint = activity.getString(R.string.camera_connect_fail)
                activity.showToast(hint)
                NativeCaller.Free()
                NativeCameraHelper.initNativeLibrary(activity)
                activity.runOnUiThread(
                    VstcPlayActionTask(activity, 6)
                )
            } else if (param == 6) {
                // Params 6 and 8 run the same stop sequence and differ only in the posted task, 7
                // versus 8.
                NativeCaller.StopPPPPLivestream(activity.deviceMac)
                NativeCaller.StopPPPP(activity.deviceMac)
                activity.runOnUiThread(
                    VstcPlayActionTask(activity, 7)
                )
            } else if (param == 8) {
                NativeCaller.StopPPPPLivestream(activity.deviceMac)
                NativeCaller.StopPPPP(activity.deviceMac)
                activity.runOnUiThread(
                    VstcPlayActionTask(activity, 8)
                )
            } else if (param == 11) {
                val hint = activity.getString(R.string.camera_reconnecting)
                activity.showToast(hint)
                activity.runOnUiThread(
                    VstcPlayActionTask(activity, 9)
                )
            }
        }
    }

    private fun handleTransferMsg(data: TransferMessage) {
        val resultPbuf = data.resultPbuf
        KLog.e("zhyApp", "resultPbuf is $resultPbuf")
        activity.runOnUiThread(
            CameraAnswerRunnable(18, resultPbuf, activity)
        )
    }

    private fun handleAlarmParams(bean: AlarmBean?) {
        KLog.e("zhyApp", "callBackAlarmParams $bean")
        // The !! throws on a null bean before alarmBean is assigned or anything is posted.
        activity.alarmBean = bean!!
        activity.runOnUiThread(
            CameraAnswerRunnable(17, activity, bean)
        )
    }

    private fun handleSystemParams(data: SystemParamsResult) {
        val result = data.result
        val paramType = data.paramType
        // Every branch requires result == 1, so other results are ignored. Since the paramType
        // values differ, at most one branch runs: 6 and 18 show the same toast, 10 reboots the
        // device, and 24615 posts task 3.
        if (paramType == 6 && result == 1) {
            val hint = activity.getString(R.string.control_success)
            activity.showToast(hint)
        }
        if (paramType == 18 && result == 1) {
            val hint = activity.getString(R.string.control_success)
            activity.showToast(hint)
        }
        if (paramType == 10 && result == 1) {
            NativeCaller.PPPPRebootDevice(activity.deviceMac)
        }
        if (paramType == 24615 && result == 1) {
            KLog.e("zhyApp", "Pwd ${activity.cameraPassword}")
            activity.runOnUiThread(
                VstcPlayActionTask(activity, 3)
            )
        }
    }

    private fun handleCameraState(state: Int?) {
        if (state != null) {
            // State 9 only queries the P2P connection state and returns, so the later checks never
            // see it.
            if (state == 9) {
                NativeCaller.GetP2PConnetState(activity.deviceMac)
                return
            }
        }
        if (state != null) {
            // States 12 and 22 post task 1 first, then wake the device, and return.
            if (state == 12 ||
                state == 22
            ) {
                activity.runOnUiThread(
                    VstcPlayActionTask(
                        activity, 1
                    )
                )
                NativeCaller.MagLowpowerAwakenDevice(activity.deviceMac)
                return
            }
        }
        // A null state matches none of the branches and does nothing.
        if (
            (state != null &&
                state == 10) ||
            (state != null &&
                state == 11)
        ) {
            val deviceId = activity.deviceMac
            val saved = SpUtils.getString2(
                null,
                "CameraPwd" + activity.deviceMac
            )
            // Fall back to the factory default password when none is stored
            val finalPassword = saved ?: "888888"
            activity.cameraPassword = finalPassword
            // An empty stored string takes the default-password connect; otherwise the
            // just-assigned cameraPassword is passed to connectDevice.
            if (finalPassword.isEmpty()) {
                NativeCameraHelper.connectWithDefaultPassword(deviceId)
            } else {
                val password = activity.cameraPassword
                if (password != null) {
                    NativeCameraHelper.connectDevice(deviceId, password)
                }
            }
            KLog.e("zhyApp", "1111  ${activity.cameraPassword}")
        }
    }

    /**
     * Kinds 1, 2 and 4 cast to non-null types, so a null value throws here; kind 3 and the
     * fallback accept null.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> handleEmptyEvent(value)
            1 -> handleBsMsgNotify(value as MsgNotify)
            2 -> handleTransferMsg(value as TransferMessage)
            3 -> handleAlarmParams(value as AlarmBean?)
            4 -> handleSystemParams(value as SystemParamsResult)
            else -> handleCameraState(value as Int?)
        }
    }
}
