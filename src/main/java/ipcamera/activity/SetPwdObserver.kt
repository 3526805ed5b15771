/*
 * Routes updates for the set-password screen by the kind fixed at construction: 0 goes to
 * system-parameter results, 1 to transfer messages, and anything else to connection notices.
 * Matching values become numbered SetPwdUiTask jobs posted to the UI thread. For params 6 and 8
 * the connection is first torn down through NativeCaller.
 */
package ipcamera.activity

import androidx.lifecycle.Observer
import app.camera.device.MsgNotify
import app.camera.device.SystemParamsResult
import app.camera.device.TransferMessage
import vstc2.nativecaller.NativeCaller
import v4.ParamStringParser
import zhy.iot.R

class SetPwdObserver(
    private val activity: VstcSetPwdActivity,
    private val kind: Int,
) : Observer<Any?> {
    private fun handleSystemParams(data: SystemParamsResult) {
        val result = data.result
        val paramType = data.paramType
        // Only a successful 24615 result is acted on; it posts task 1.
        if (paramType == 24615 && result == 1) {
            activity.runOnUiThread(SetPwdUiTask(activity, 1))
        }
    }

    private fun handleBsMsgNotify(msg: MsgNotify) {
        val type = msg.type
        val param = msg.param
        // Only types 0 and 7 are handled, and params not listed in the when are ignored.
        if (type == 0 || type == 7) {
            when (param) {
                0 -> {
                    activity.runOnUiThread(SetPwdUiTask(activity, 2))
                }

                3, 4, 7 -> {
                    activity.runOnUiThread(SetPwdUiTask(activity, 4))
                }

                6 -> {
                    // The live stream is stopped before the connection, the same order the play
                    // screen observer uses.
                    NativeCaller.StopPPPPLivestream(activity.cameraDid)
                    NativeCaller.StopPPPP(activity.cameraDid)
                    activity.runOnUiThread(SetPwdUiTask(activity, 5))
                }

                8 -> {
                    NativeCaller.StopPPPPLivestream(activity.cameraDid)
                    NativeCaller.StopPPPP(activity.cameraDid)
                    activity.runOnUiThread(SetPwdUiTask(activity, 6))
                }

                // Task 3 shows the success dialog only when pendingReset was set by an earlier
                // task 6.
                2 -> {
                    activity.runOnUiThread(SetPwdUiTask(activity, 3))
                }

                11 -> {
                    val hint = activity.getString(R.string.camera_reconnecting)
                    activity.showToast(hint)
                    activity.runOnUiThread(SetPwdUiTask(activity, 0))
                }
            }
        }
    }

    private fun handleTransferMsg(data: TransferMessage) {
        val resultPbuf = data.resultPbuf
        ParamStringParser.getParam(resultPbuf, "pwd_change_realtime=")
    }

    /**
     * Every cast here is to a non-null type, so a null value or a value of the wrong class throws.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> handleSystemParams(value as SystemParamsResult)
            1 -> handleTransferMsg(value as TransferMessage)
            else -> handleBsMsgNotify(value as MsgNotify)
        }
    }
}
