/*
 * Routes every button tap on the camera playback screen by the integer id fixed at construction,
 * so one class serves many views and each view gets its own instance. Each branch reads and writes
 * state held on the activity, such as connection, voice, recording and popup fields. Device work
 * is handed to CameraV2Manager.execute or CameraV2PlayActivity.postCgiWithReceipt, and server
 * calls are bound to the activity through AppLinkUtils.autoDisposeSingle. Ids 10, 11 and 12 undo
 * what ids 4, 5 and 6 set up, and those branches install new instances with these ids on their
 * exit and close buttons. Any id not matched from 0 to 14 falls through to a device-list fetch.
 */
package ipcamera.v2

import ipcamera.util.NoOpObserver
import ipcamera.util.CameraV2PlayCallback
import ipcamera.util.DeviceListObserver
import ipcamera.util.CameraV2SettingActivity
import ipcamera.util.ScreenshotTask
import ipcamera.util.SaveVideoTask
import ipcamera.util.PlayTaskRunnable
import ipcamera.util.PlayPopupDismissListener
import ipcamera.util.CameraV2Manager
import ipcamera.util.CameraV2PlayActivity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.PermissionChecker
import com.utils.PickerBuilders
import ipcamera.RingView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.AppLinkUtils
import app.iot.activity.PermissionActivity
import zhy.iot.base.BaseApplication

/**
 * CameraV2PlayClickListener - CameraV2PlayActivity的点击事件监听器
 * 处理各种按钮点击事件
 */
class CameraV2PlayClickListener(
    val activity: CameraV2PlayActivity,
    val id: Int
) : View.OnClickListener {
    
    /**
     * The id is chosen once when the listener is built and the clicked view v is never read, so an
     * instance behaves the same whichever view it is attached to.
     */
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                // Play/Stop button
                if (activity.isConnected) {
                    // Teardown order while connected: voice and playback stop and the popup is
                    // dismissed, then isStopped is set before stopVideo, the session task with
                    // code 11 is queued, the connection flag and pending task are cleared, and the
                    // controls are greyed out last.
                    activity.disableVoice()
                    activity.isVoiceEnabled = false
                    activity.stopPlayback()
                    activity.dismissDialog()
                    activity.isStopped = true
                    activity.stopVideo()
                    CameraV2Manager.execute(io.ktor.client.plugins.api.CameraV2SessionTask(11))
                    activity.isConnected = false
                    activity.cancelPendingTask()
                    activity.getBinding().ivPlay.setImageResource(R.drawable.vstc_preview_stopplay_btn_dis)
                    activity.setControlsEnabled(false)
                } else {
                    // reconnectAttempts is zeroed before connectDevice is called, so a manual play
                    // never starts from a count left by earlier attempts.
                    activity.reconnectAttempts = 0
                    activity.connectDevice()
                    // The icon changes right away, before any connection result is known.
                    activity.getBinding().ivPlay.setImageResource(R.drawable.vstc_play_btn_dis)
                }
            }
            1 -> {
                // Voice toggle
                if (activity.isVoiceEnabled) {
                    // The call matches the current state and only then is the flag flipped: with
                    // voice off, enableVoice runs and isVoiceEnabled becomes true.
                    activity.disableVoice()
                } else {
                    activity.enableVoice()
                }
                activity.isVoiceEnabled = !activity.isVoiceEnabled
            }
            2 -> {
                // Defense toggle
                val isDefenseEnabled = !activity.defend
                val newState = if (isDefenseEnabled) 1 else 0
                
                // While offline only a toast is shown, and neither the server call nor the camera
                // command is sent.
                if (!activity.isConnected) {
                    activity.showToast(activity.getString(R.string.camera_offline))
                } else {
                    val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val params = SignedParams()
                    params.putParam("defend", if (isDefenseEnabled) "01" else "02")
                    params.putParam("deviceid", activity.device?.id)
                    params.putParam("userid", BaseApplication.getUserId())
                    
                    // The server request lives only as long as the activity and its result is
                    // dropped by NoOpObserver. The camera command below is queued whether or not
                    // that request succeeds.
                    AppLinkUtils.autoDisposeSingle(
                        apiService.setDefendWithToken(params.buildSignedParams()),
                        activity
                    ).subscribe(NoOpObserver())
                    
                    // A null unusedText makes the motion sensitivity "1".
                    val sensitivity = activity.unusedText ?: "1"
                    val scheduleValue = if (isDefenseEnabled) "-1" else "0"
                    // Builds one set_alarm.cgi query. Motion arming follows newState, all 21
                    // schedule slots (three per weekday) share scheduleValue, and defense_plan1 to
                    // defense_plan21 are all sent as 0.
                    val summary = buildString {
                        append("set_alarm.cgi?enable_alarm_audio=0&motion_armed=")
                        append(newState)
                        append("&motion_sensitivity=")
                        append(sensitivity)
                        append("&input_armed=1&ioin_level=0&iolinkage=0&ioout_level=0&preset=0&mail=0&snapshot=1&record=1&upload_interval=0&schedule_enable=1&schedule_sun_0=")
                        append(scheduleValue)
                        append("&schedule_sun_1=")
                        append(scheduleValue)
                        append("&schedule_sun_2=")
                        append(scheduleValue)
                        append("&schedule_mon_0=")
                        append(scheduleValue)
                        append("&schedule_mon_1=")
                        append(scheduleValue)
                        append("&schedule_mon_2=")
                        append(scheduleValue)
                        append("&schedule_tue_0=")
                        append(scheduleValue)
                        append("&schedule_tue_1=")
                        append(scheduleValue)
                        append("&schedule_tue_2=")
                        append(scheduleValue)
                        append("&schedule_wed_0=")
                        append(scheduleValue)
                        append("&schedule_wed_1=")
                        append(scheduleValue)
                        append("&schedule_wed_2=")
                        append(scheduleValue)
                        append("&schedule_thu_0=")
                        append(scheduleValue)
                        append("&schedule_thu_1=")
                        append(scheduleValue)
                        append("&schedule_thu_2=")
                        append(scheduleValue)
                        append("&schedule_fri_0=")
                        append(scheduleValue)
                        append("&schedule_fri_1=")
                        append(scheduleValue)
                        append("&schedule_fri_2=")
                        append(scheduleValue)
                        append("&schedule_sat_0=")
                        append(scheduleValue)
                        append("&schedule_sat_1=")
                        append(scheduleValue)
                        append("&schedule_sat_2=")
                        append(scheduleValue)
                        append("&defense_plan1=0&defense_plan2=0&defense_plan3=0&defense_plan4=0&defense_plan5=0&defense_plan6=0&defense_plan7=0&defense_plan8=0&defense_plan9=0&defense_plan10=0&defense_plan11=0&defense_plan12=0&defense_plan13=0&defense_plan14=0&defense_plan15=0&defense_plan16=0&defense_plan17=0&defense_plan18=0&defense_plan19=0&defense_plan20=0&defense_plan21=0&")
                    }
                    // SetAlarmTask receives the query, the activity and whether defence is being
                    // turned on.
                    CameraV2Manager.execute(SetAlarmTask(summary, activity, newState != 0))
                }
            }
            3 -> {
                // Toggle camera_control param 14
                val channelValue = if (!activity.isNightVisionOpen) 1 else 0
                val command = "camera_control.cgi?param=14&value=$channelValue&"
                CameraV2PlayActivity.postCgiWithReceipt(activity, command, CameraV2PlayCallback(activity, 1))
            }
            4 -> {
                // Enter full screen
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                // Landscape is requested and the fullscreen window flag added, then the video
                // container is stretched to fill its parent.
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // Case 10 restores the layout from constraintSet.
                activity.getBinding().videoContainer.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
                activity.getBinding().ivExitFullscreen.visibility = View.VISIBLE
                // The exit button gets a fresh listener with id 10, which reverses each of these
                // steps.
                activity.getBinding().ivExitFullscreen.setOnClickListener(CameraV2PlayClickListener(activity, 10))
            }
            5 -> {
                // PTZ control
                if (activity.isPtzEnabled) {
                    // The touch listener is read before dismissDialog runs. It is shared by all
                    // four direction buttons, so their presses go through
                    // activity.touchDispatchListener rather than through click handlers.
                    val anchor = activity.getBinding().llMain
                    val stopListener = activity.touchDispatchListener
                    activity.dismissDialog()
                    
                    val inflater = activity.getSystemService("layout_inflater") as LayoutInflater
                    val dialogContent = inflater.inflate(R.layout.vstc_realplay_ptz_wnd, null, true) as ViewGroup
                    // dialogView keeps the inner control layout, while dialogPopup below keeps the
                    // window itself.
                    activity.dialogView = dialogContent.findViewById(R.id.ptz_control_ly)
                    
                    // The popup spans the full width and takes the control bar's height as
                    // measured at this moment.
                    val popupWindow = PopupWindow(
                        dialogContent,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        activity.getBinding().llControl.height,
                        true
                    )
                    activity.dialogPopup = popupWindow
                    popupWindow.animationStyle = R.style.popWindowUpAnim
                    popupWindow.isFocusable = true
                    popupWindow.isOutsideTouchable = true
                    popupWindow.showAtLocation(anchor, 80, 0, 0)
                    // Dismissal by the close button or by an outside touch reports to
                    // PlayPopupDismissListener with code 0.
                    popupWindow.setOnDismissListener(PlayPopupDismissListener(activity, 0))
                    popupWindow.update()
                    
                    // The close button uses id 11, which calls dismissDialog.
                    dialogContent.findViewById<ImageButton>(R.id.ptz_close_btn)!!.setOnClickListener(CameraV2PlayClickListener(activity, 11))
                    dialogContent.findViewById<ImageButton>(R.id.ptz_top_btn)!!.setOnTouchListener(stopListener)
                    dialogContent.findViewById<ImageButton>(R.id.ptz_bottom_btn)!!.setOnTouchListener(stopListener)
                    dialogContent.findViewById<ImageButton>(R.id.ptz_left_btn)!!.setOnTouchListener(stopListener)
                    dialogContent.findViewById<ImageButton>(R.id.ptz_right_btn)!!.setOnTouchListener(stopListener)
                } else {
                    activity.showToastRes(R.string.camera_device_not_support_yuntai)
                }
            }
            6 -> {
                // Talk mode
                if (PermissionChecker.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != 0) {
                    // Without RECORD_AUDIO (the check returns something other than 0), the
                    // permission screen is launched and no popup appears, so the user has to tap
                    // again once it is granted.
                    PermissionActivity.launch(activity, "android.permission.RECORD_AUDIO")
                } else {
                    val anchor = activity.getBinding().llMain
                    // Playback stops before the talk popup opens. Its close button (id 12) calls
                    // stopPlayback again.
                    activity.stopPlayback()
                    
                    val inflater = activity.getSystemService("layout_inflater") as LayoutInflater
                    val dialogContent = inflater.inflate(R.layout.vstc_realplay_talkback_wnd, null, true) as ViewGroup
                    dialogContent.isFocusable = true
                    dialogContent.isFocusableInTouchMode = true
                    dialogContent.findViewById<ImageButton>(R.id.talkback_close_btn)!!.setOnClickListener(CameraV2PlayClickListener(activity, 12))
                    // ringView is assigned from the popup content before the runnable below is
                    // posted to it.
                    activity.ringView = dialogContent.findViewById<RingView>(R.id.talkback_rv)!!
                    dialogContent.findViewById<View>(R.id.talkback_control_btn)!!.setOnTouchListener(activity.touchDispatchListener)
                    
                    val popupWindow = PopupWindow(
                        dialogContent,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        activity.getBinding().llControl.height,
                        true
                    )
                    activity.menuPopup = popupWindow
                    popupWindow.animationStyle = R.style.popWindowUpAnim
                    // Unlike the PTZ popup, this one is neither focusable nor outside-touchable,
                    // so outside touches do not dismiss it.
                    popupWindow.isFocusable = false
                    popupWindow.isOutsideTouchable = false
                    popupWindow.showAtLocation(anchor, 80, 0, 0)
                    popupWindow.update()
                    // The dismiss listener, with code 1, is attached after show and update.
                    popupWindow.setOnDismissListener(PlayPopupDismissListener(activity, 1))
                    
                    // PlayTaskRunnable with code 3 is queued on ringView's message queue, so it
                    // runs after the popup has been shown.
                    activity.ringView?.post(PlayTaskRunnable(activity, 3))
                }
            }
            7 -> {
                // Screenshot
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && PermissionChecker.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    // Storage permission is requested only below Android 13 (TIRAMISU). On 13 and
                    // later the check is skipped, and the file goes to app-specific storage.
                    PermissionActivity.launch(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                } else {
                    val pid = activity.playHandle
                    // A playHandle of 0 is treated as a failed capture, and only a toast is shown.
                    if (pid == 0L) {
                        activity.showToastRes(R.string.ptz_takepic_fail)
                    } else {
                        // Falls back to cacheDir when the external pictures directory is null.
                        // mkdirs creates the directory if it is missing.
                        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.cacheDir
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        val macaddress = activity.macAddress
                        val timestamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
                        // Names take the form IMG_<mac>_<yyyyMMddHHmmss>.jpg, so two shots within
                        // the same second get the same name.
                        val filename = "IMG_" + macaddress + "_" + timestamp + ".jpg"
                        val file = File(dir, filename)
                        // The capture runs through CameraV2Manager.execute, which gets both the
                        // file and its bare name.
                        CameraV2Manager.execute(ScreenshotTask(pid, file, activity, filename))
                    }
                }
            }
            8 -> {
                // Recording
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && PermissionChecker.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    PermissionActivity.launch(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                } else {
                    val pid = activity.playHandle
                    if (pid == 0L) {
                        activity.showToastRes(R.string.ptz_takevideo_fail)
                    } else if (!activity.isPlaying) {
                        // The first tap only marks the start: playMode takes the current epoch
                        // second and nothing is written yet. Recording state lives in isPlaying.
                        val i = (System.currentTimeMillis() / 1000).toInt()
                        activity.playMode = i
                        Log.d("CameraV2Play", "videoRecord start sec=$i pid=$pid")
                        activity.isPlaying = true
                        activity.getBinding().ivRecord.setImageResource(R.drawable.vstc_play_video_sel)
                        activity.showToastRes(R.string.ptz_takevideo_begin)
                    } else {
                        val nowSec = (System.currentTimeMillis() / 1000).toInt()
                        val startSec = activity.playMode
                        // A second tap less than 5 seconds after the start keeps the recording
                        // running and only warns. Starting at 1000, a tap at 1003 gives 3 < 5; a
                        // tap at 1005 or later stops it.
                        if (nowSec - startSec < 5) {
                            Log.d("CameraV2Play", "videoRecord too short now=$nowSec start=$startSec")
                            activity.showToast("录像时间太短")
                        } else {
                            // State is reset (playMode -1) before the save checks, so even a
                            // rejected save ends the recording.
                            activity.isPlaying = false
                            activity.playMode = -1
                            activity.getBinding().ivRecord.setImageResource(R.drawable.vstc_play_video)
                            // A start second below 0, or one not earlier than now, is rejected
                            // with a failure toast.
                            if (pid == 0L || startSec < 0 || startSec >= nowSec) {
                                activity.showToastRes(R.string.ptz_takevideo_fail)
                            } else {
                                // Unlike screenshots, there is no cacheDir fallback: a null movies
                                // directory fails the save.
                                val dir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                                if (dir == null) {
                                    activity.showToastRes(R.string.ptz_takevideo_fail)
                                } else {
                                    if (!dir.exists()) {
                                        dir.mkdirs()
                                    }
                                    val macaddress = activity.macAddress
                                    val timestamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
                                    val baseFilename = macaddress + "_" + timestamp
                                    val videoFile = File(dir, baseFilename)
                                    // videoFile has no extension and mp4File adds .mp4 to the same
                                    // base name. SaveVideoTask gets both files plus the start
                                    // second.
                                    val mp4File = File(dir, baseFilename + ".mp4")
                                    CameraV2Manager.execute(SaveVideoTask(pid, videoFile, startSec, mp4File, activity))
                                }
                            }
                        }
                    }
                }
            }
            9 -> {
                // Resolution
                val i = activity.timeout
                var items: List<String> = when (i) {
                    200, 300 -> listOf(activity.getString(R.string.vga), activity.getString(R.string.qvga), activity.getString(R.string.qqvga))
                    500 -> listOf(activity.getString(R.string.vga), activity.getString(R.string.qqvga))
                    else -> listOf(activity.getString(R.string.vga), activity.getString(R.string.qvga))
                }
                // The same items list goes to the selection listener with code 18 and to the
                // picker. A null build result shows nothing.
                val pickerView = PickerBuilders.createOptionsPicker(activity, androidx.media3.exoplayer.analytics.ListChoiceListener(18, activity, items)).build<String>()
                pickerView?.let { picker ->
                    picker.setTitleText(activity.getString(R.string.ir_ac_mode))
                    picker.setPicker(items)
                    picker.show()
                }
            }
            10 -> {
                // Exit full screen
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                // Applying constraintSet to clRoot undoes the MATCH_PARENT params set by id 4.
                // Portrait is requested and the fullscreen flag cleared.
                activity.constraintSet.applyTo(activity.getBinding().clRoot)
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                activity.getBinding().ivExitFullscreen.visibility = View.GONE
                // updateViewVisibility runs last, after the exit button is hidden.
                activity.updateViewVisibility()
            }
            // Close button of the PTZ popup built by id 5.
            11 -> {
                // Close PTZ dialog
                activity.dismissDialog()
            }
            // Close button of the talk popup from id 6. It calls stopPlayback, the same call made
            // before that popup opened.
            12 -> {
                // Close talk dialog
                activity.stopPlayback()
            }
            13 -> {
                // Exit
                activity.enterPipOrFinish()
            }
            14 -> {
                // Settings
                activity.stopPlayback()
                // Playback stops and the popup is closed before the settings screen starts. The
                // device, possibly null, goes along under the "DEVICE_BEAN" extra.
                activity.dismissDialog()
                val intent = Intent(activity, CameraV2SettingActivity::class.java)
                intent.putExtra("DEVICE_BEAN", activity.device)
                activity.startActivity(intent)
            }
            else -> {
                // Fetch device list
                val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val params = SignedParams()
                AppLinkUtils.autoDisposeSingle(
                    apiService.getDevicesByType(
                        anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.Companion, params, "userid", "dev_type", "switch")
                    ),
                    activity
                ).subscribe(DeviceListObserver(activity))
            }
        }
    }
}
