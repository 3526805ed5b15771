/*
 * Routes LiveData callbacks from the native camera layer into VstcSettingActivity, with mode
 * fixing which payload type value is cast to. Mode 0 follows connection-state messages: it
 * requests system parameters once connected and stops or reinitialises the native session on
 * failure codes. Mode 1 reads a parameter string to set the mirror and flip switches, the firmware
 * version, feature rows and SD card fields, and it posts the version to a remote firmware
 * endpoint. Modes 3 to 5 show success toasts or copy network and Wi-Fi fields into the activity.
 * Mode 2 and any unlisted mode hand the payload to CameraAnswerRunnable on the UI thread.
 */
package ipcamera.activity

import android.content.Intent
import android.view.View
import androidx.biometric.CameraAnswerRunnable
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.DialogActionListener
import ipcamera.bean.AlarmBean
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import app.camera.device.MsgNotify
import app.camera.device.NativeCameraHelper
import app.camera.device.NetworkParams
import app.camera.device.SystemParamsResult
import app.camera.device.TransferMessage
import app.camera.device.WifiParams
import v4.ParamStringParser
import vstc2.nativecaller.NativeCaller
import zhy.iot.R

/**
 * Each instance handles exactly one payload type, because mode is set at construction. A value of
 * another type makes the cast throw ClassCastException.
 */
class VstcSettingObserver(private val activity: VstcSettingActivity, private val mode: Int): Observer<Any>{
    override fun onChanged(value: Any) {
        when(mode){
            0->{
                val msg = value as MsgNotify
                KLog.e("zhyApp", "BSMsgNotifyData type is ${msg.type},param is ${msg.param}")
                // Only message types 0 and 7 are acted on. The "drop" broadcast carries the raw
                // param as the ifdrop extra, and it is sent before any state handling.
                if (msg.type == 0 || msg.type == 7) {
                    var i = Intent("drop")
                    i.putExtra("ifdrop", msg.param)
                    activity.sendBroadcast(i)
                }
                // The try wraps only the state handling. An exception from a native call or the
                // dialog is printed and swallowed, and the broadcast above has already gone out.
                try {
                    if (msg.type == 0 || msg.type == 7) {
                        if (msg.param == 0) {
                            activity.setLoading(true, activity.getString(R.string.camera_connecting))

                        } else if (msg.param == 2) {
                            // For param 2, loading is cleared and connected is set before system
                            // parameters 2, 13 and 4 are requested, in that order, each with the
                            // same deviceUid.
                            activity.setLoading(false)
                            activity.connected = true
                            NativeCaller.PPPPGetSystemParams(
                                activity.deviceUid,
                                2
                            )
                            NativeCaller.PPPPGetSystemParams(
                                activity.deviceUid,
                                13
                            )
                            NativeCaller.PPPPGetSystemParams(
                                activity.deviceUid,
                                4
                            )
                        } else if (msg.param == 3 || msg.param == 4 || msg.param == 7) {
                            // For 3, 4 or 7 the native library is freed and initialised again
                            // before VstcSettingTask 0 is run, so that task runs after
                            // reinitialisation.
                            activity.showToast(activity.getString(R.string.camera_connect_fail))
                            NativeCaller.Free()
                            NativeCameraHelper.initNativeLibrary(activity)
                            activity.runOnUiThread(VstcSettingTask(activity, 0))
                        } else if(msg.param == 6){
                            // Param 6 stops the live stream before the session itself, then marks
                            // the activity disconnected before VstcSettingTask 1 runs.
                            NativeCaller.StopPPPPLivestream(activity.deviceUid)
                            NativeCaller.StopPPPP(activity.deviceUid)
                            activity.connected = false
                            activity.runOnUiThread(VstcSettingTask(activity, 1))
                        }else if (msg.param == 8) {
                            // Param 8 stops the stream and session the same way, then shows a
                            // non-cancelable dialog whose only button uses
                            // DialogActionListener(6), so the user must press it to dismiss the
                            // dialog.
                            NativeCaller.StopPPPPLivestream(activity.deviceUid)
                            NativeCaller.StopPPPP(activity.deviceUid)
                            activity.setLoading(false)
                            MaterialAlertDialogBuilder(activity).setCancelable(false)
                                .setTitle(activity.getString(R.string.tip)).setMessage(activity.getString(R.string.camera_connect_error)).setPositiveButton(activity.getString(R.string.is_yes),DialogActionListener(6)).create().show()
                        } else if (msg.param == 11) {
                            // Param 11 makes no native calls; it only toasts and runs
                            // VstcSettingTask 2. Any param value not listed here is ignored.
                            activity.showToast(activity.getString(R.string.camera_reconnecting))
                            activity.runOnUiThread(VstcSettingTask(activity, 2))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1->{
                val paramMap = value as TransferMessage
                KLog.e("zhyApp","CallBackTransferMessage")
                // flip= acts as two bits: the higher bit sets mirror and the lower bit sets flip.
                // So 2 gives mirror only, 1 gives flip only and 3 gives both. Values outside 0 to
                // 3 leave both switches unchanged.
                var result = ParamStringParser.getParam(paramMap.resultPbuf, "flip=")
                if (result == "0") {
                    activity.binding.switchMirror.setCheckedImmediatelyNoEvent(false)
                    activity.binding.switchFlip.setCheckedImmediatelyNoEvent(false)
                } else if (result == "1") {
                    activity.binding.switchMirror.setCheckedImmediatelyNoEvent(false)
                    activity.binding.switchFlip.setCheckedImmediatelyNoEvent(true)
                } else if (result == "2") {
                    activity.binding.switchMirror.setCheckedImmediatelyNoEvent(true)
                    activity.binding.switchFlip.setCheckedImmediatelyNoEvent(false)
                } else if (result == "3") {
                    activity.binding.switchMirror.setCheckedImmediatelyNoEvent(true)
                    activity.binding.switchFlip.setCheckedImmediatelyNoEvent(true)
                }

                var verName = ParamStringParser.getParam(paramMap.resultPbuf, "sys_ver=")
                // Versions of three characters or fewer skip both the label and the request.
                // Quotes are stripped first, so the label and the posted version match.
                if(verName.length > 3){
                    verName = verName.replace("\"","")
                    activity.binding.tvFirmwareVersion.text = verName
                    val params = FormBody.Builder().add("version",verName)
                        .add("language","zh")
                        .add("oemid","OEM")
                        .build()
                    // ResponseCallback gets the activity and the cleaned version wrapped in a
                    // Ref.ObjectRef holder.
                    val request = Request.Builder().url("https://api4.eye4.cn/firmware").post(params).build()
                    // A new client is built for each message. enqueue is asynchronous, so
                    // ResponseCallback runs on an OkHttp worker thread and not on this one.
                    OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .proxy(Proxy.NO_PROXY)
                        .build()
                        .newCall(request)
                        .enqueue(ResponseCallback(activity, kotlin.jvm.internal.Ref.ObjectRef<String>().also { it.element = verName }))

                }

                // When support_humanDetect is 1, all six human-detection views are made visible
                // and two trans_cmd_string commands, 2127 then 2126, are sent with the activity's
                // password. Any other value leaves visibility as it was.
                if(ParamStringParser.getParam(paramMap.resultPbuf,"support_humanDetect=").equals("1")){
                    activity.binding.layoutHumanDetect.visibility = View.VISIBLE
                    activity.binding.lineHumanDetect.visibility = View.VISIBLE
                    activity.binding.layoutHumanFrame.visibility = View.VISIBLE
                    activity.binding.lineHumanFrame.visibility = View.VISIBLE
                    activity.binding.layoutHumanSensitivity.visibility = View.VISIBLE
                    activity.binding.lineHumanSensitivity.visibility = View.VISIBLE
                    NativeCaller.TransferMessage(activity.deviceUid, "trans_cmd_string.cgi?cmd=2127&command=1&loginuse=admin&loginpas=" + activity.password, 1)
                    NativeCaller.TransferMessage(activity.deviceUid, "trans_cmd_string.cgi?cmd=2126&command=1&loginuse=admin&loginpas=" + activity.password, 1)
                }

                // Visibility is only ever set to VISIBLE here, so a later message without support
                // does not hide these rows.
                if(ParamStringParser.getParam(paramMap.resultPbuf,"support_h264_h265_shift=").equals("1")){
                    activity.binding.layoutVideoEncoding.visibility = View.VISIBLE
                    activity.binding.lineVideoEncoding.visibility = View.VISIBLE
                }

                val total_size = ParamStringParser.getParam(paramMap.resultPbuf,"sdtotal=")
                val remain_size = ParamStringParser.getParam(paramMap.resultPbuf,"sdfree=")
                // Capacity is written only when sdtotal is neither -1 nor 0, with free space
                // first. For example, sdtotal=30000 and sdfree=12000 give "12000MB/30000MB".
                if(!(total_size == "-1" || total_size == "0")){
                    activity.binding.tvSdCapacity.text = "${remain_size}MB/${total_size}MB"
                }
                val state = ParamStringParser.getParam(paramMap.resultPbuf,"record_sd_status=")
                // States 0 to 5 each map to their own string, and any other value sets the status
                // text to empty.
                activity.binding.tvSdStatus.text = when(state){
                    "0" -> activity.getString(R.string.vstc_card_state_0)
                    "1" -> activity.getString(R.string.vstc_card_state_1)
                    "2" -> activity.getString(R.string.vstc_card_state_2)
                    "3" -> activity.getString(R.string.vstc_card_state_3)
                    "4" -> activity.getString(R.string.vstc_card_state_4)
                    "5" -> activity.getString(R.string.vstc_card_state_5)
                    else ->""
                }
            }
            2->{
                val params = value as AlarmBean
                KLog.e("zhyApp","callBackAlarmParams")
                // runOnUiThread runs the runnable at once if already on the UI thread; otherwise
                // it posts it there. The alarm bean goes to it with code 19.
                activity.runOnUiThread(CameraAnswerRunnable(19,activity,params))
            }
            3->{
                val params = value as SystemParamsResult
                val paramResult = params.result
                var paramType = params.paramType
                // A toast appears only when paramType is 6 or 18 and result is exactly 1. A null
                // in either field, or any other combination, stays silent.
                if (paramType != null && paramType == 6 && paramResult != null && paramResult == 1) {
                    activity.showToast(activity.getString(R.string.control_success))
                }
                if (paramType != null && paramType == 18 && paramResult != null && paramResult == 1) {
                    activity.showToast(activity.getString(R.string.control_success))
                }
            }
            4->{
                val params = value as NetworkParams
                KLog.e("zhyApp","CallBack_NetworkParams")
                // A null field leaves the activity's earlier ipAddress or port in place. The port
                // is stored as an Int through toInt().
                if(params .ipaddr != null){
                    activity.ipAddress = params.ipaddr!!
                }
                if(params.port != null){
                    activity.port = params.port!!.toInt()
                }
            }
            5->{
                val params = value as WifiParams
                // Overwriting deviceUid changes the uid that every later NativeCaller call in this
                // observer sends.
                if(params.deviceId != null){
                    activity.deviceUid = params.deviceId!!
                }
                if(params.ssid != null){
                    activity.binding.tvWifiName.text = params.ssid
                }
            }
            else->{
                // Any mode outside 0 to 5 lands here. It treats value as a TransferMessage and
                // passes its resultPbuf to CameraAnswerRunnable with code 20.
                val paramMap = value as TransferMessage
                KLog.e("zhyApp","CallBackTransCMDString ${paramMap.resultPbuf}")
                activity.runOnUiThread(CameraAnswerRunnable(20,paramMap.resultPbuf,activity))
            }
        }
    }
}
