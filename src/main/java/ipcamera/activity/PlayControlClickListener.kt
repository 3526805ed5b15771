/*
 * Handles every click on the camera live-view screen, with one listener instance per control and
 * the constructor's action code choosing the branch in onClick. Most branches read a flag held on
 * VstcPlayActivity (isPaused, audioEnabled, isDefendOn, isPlaying), act on the device named by
 * deviceMac through NativeCaller or NativeCameraHelper, update binding views, and then flip that
 * flag. Some branches wire new instances of this same class: fullscreen hooks code 12 to restore
 * portrait, and the PTZ and talkback popups hook codes 14 and 13 to their close buttons. Network
 * branches build SignedParams and subscribe through AppLinkUtils.autoDisposeSingle, bound to the
 * activity.
 */
package ipcamera.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.PermissionChecker
import app.camera.device.NativeCameraHelper
import com.utils.PickerBuilders
import ipcamera.RingView
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import vstc2.nativecaller.NativeCaller
import zhy.iot.AppLinkUtils
import zhy.iot.R
import app.iot.activity.PermissionActivity
import zhy.iot.base.BaseApplication

/**
 * action is fixed per instance. Codes 0 to 14 map to their own branches, and any other value falls
 * through to the device-list request at the end.
 */
class PlayControlClickListener(
    val activity: VstcPlayActivity,
    val action: Int // 用来区分具体的点击事件
) : View.OnClickListener {

    /**
     * v is not read. The result depends only on action and the activity's current flags, so the
     * same instance toggles on repeated clicks.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.exitFullscreen()
            }
            // 停止 / 恢复播放
            1 -> {
                // Here isPaused is the play/stop state. On stop, audio is stopped and
                // audioEnabled is cleared before the live stream and then the session are closed,
                // so the audio toggle starts from off after a resume.
                if (!activity.isPaused) {
                    activity.stopAudio()
                    activity.audioEnabled = false
                    NativeCaller.StopPPPPLivestream(activity.deviceMac)
                    NativeCaller.StopPPPP(activity.deviceMac)
                    (activity.getBinding()).m.setImageResource(R.drawable.vstc_preview_stopplay_btn_dis)
                } else {
                    // Without a password no reconnect happens, and the icon and isPaused stay
                    // as they are.
                    val cameraPassword = activity.cameraPassword ?: return
                    if (cameraPassword != null) {
                        // Resume only reconnects the session with the stored password. This branch
                        // makes no live-stream start call.
                        NativeCameraHelper.connectDevice(activity.deviceMac, cameraPassword)
                    }
                    (activity.getBinding()).m.setImageResource(R.drawable.vstc_play_btn_dis)
                }
                // The flip happens after either branch, so isPaused holds the new state. The early
                // return above skips it, so a failed resume leaves the state unchanged.
                activity.isPaused = !activity.isPaused
            }
            // 音频开关
            2 -> {
                // The old value picks the call. For example, true leads to stopAudio and then
                // false. Because a stop in code 1 clears audioEnabled, the next press here starts
                // audio.
                if (activity.audioEnabled) {
                    activity.stopAudio()
                } else {
                    activity.startAudio()
                }
                activity.audioEnabled = !activity.audioEnabled
            }
            // 布防 / 撤防
            3 -> {
                // Reads the state before the flip at the end of this branch. When defence is on,
                // motion_armed becomes 0 and the label shows the close text.
                if (activity.isDefendOn) {
                    activity.alarmBean.setMotion_armed(0)
                    (activity.getBinding()).j.text = activity.getString(R.string.camera_defend_close)
                } else {
                    activity.alarmBean.setMotion_armed(1)
                    (activity.getBinding()).j.text = activity.getString(R.string.camera_defend_open)
                }

                val apiService: IotApiService =
                    NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val params = SignedParams()
                // Uses the old isDefendOn. true sends "02" together with motion_armed 0, and false
                // sends "01" together with motion_armed 1.
                params.putParam(
                    "defend",
                    if (activity.isDefendOn) "02" else "01"
                )
                params.putParam("deviceid", activity.deviceBean?.id)
                params.putParam("userid", BaseApplication.AppCompanion.getUserId())

                val signedParams = params.buildSignedParams()
                // The request's lifetime is tied to the activity, and the result only goes to
                // LogResultObserver. The label and flag change at once, whatever the server
                // answers.
                AppLinkUtils.autoDisposeSingle(
                    apiService.setDefendWithToken(signedParams),
                    activity
                )
                    .subscribe(
                        LogResultObserver()
                    )
                // Only for device type "56". Record and alarm_audio are forced to 1 on both arm
                // and disarm, then the whole alarm setting is pushed from alarmBean's getters. The
                // trailing run of -1 arguments is passed unchanged for the remaining parameters.
                if (activity.deviceBean?.type == "56") {
                    activity.alarmBean.setRecord(1)
                    activity.alarmBean.setAlarm_audio(1)
                    NativeCaller.PPPPAlarmSetting(
                        activity.deviceMac,
                        activity.alarmBean.getAlarm_audio(),
                        activity.alarmBean.getMotion_armed(),
                        activity.alarmBean.getMotion_sensitivity(),
                        activity.alarmBean.getInput_armed(),
                        activity.alarmBean.getIoin_level(),
                        activity.alarmBean.getIoout_level(),
                        activity.alarmBean.getIolinkage(),
                        activity.alarmBean.getAlermpresetsit(),
                        activity.alarmBean.getMail(),
                        activity.alarmBean.getSnapshot(),
                        activity.alarmBean.getRecord(),
                        activity.alarmBean.getUpload_interval(),
                        activity.alarmBean.getSchedule_enable(),
                        -1, -1, -1, -1, -1, -1, -1, -1,
                        -1, -1, -1, -1, -1, -1, -1, -1,
                        -1, -1, -1, -1, -1, -1, -1,
                        -1, -1, -1, -1, -1, -1, -1, -1,
                        -1, -1, -1, -1, -1, -1, -1, -1,
                        -1, -1, -1, -1
                    )
                }
                // Runs on both arm and disarm, and only when a password is stored. The password is
                // placed in the loginpas value of the command string, and setFactoryParams then
                // receives the same password.
                val cameraPassword = activity.cameraPassword
                if (cameraPassword != null) {
                    NativeCaller.TransferMessage(
                        activity.deviceMac,
                        "trans_cmd_string.cgi?cmd=2017&command=2&mark=10685983&motion_push_plan_enable=1&loginuse=admin&loginpas=$cameraPassword",
                        1
                    )
                    NativeCameraHelper.setFactoryParams(activity.deviceMac, cameraPassword)
                }
                // The flip comes last so that every step above sees the previous state.
                activity.isDefendOn = !activity.isDefendOn
            }
            // 夜视开关
            4 -> {
                // isPlaying serves as this toggle's state. When true, the call sends 0 with
                // cameraControlParam and shows the close label. When false, it sends 1 and shows
                // the open label.
                val controlParam = activity.cameraControlParam

                if (activity.isPlaying) {
                    NativeCaller.PPPPCameraControl(activity.deviceMac, controlParam, 0)
                    (activity.getBinding()).k.text =
                        activity.getString(R.string.camera_night_vision_close)
                } else {
                    NativeCaller.PPPPCameraControl(activity.deviceMac, controlParam, 1)
                    (activity.getBinding()).k.text =
                        activity.getString(R.string.camera_night_vision_open)
                }
                activity.isPlaying = !activity.isPlaying
            }
            // 打开设置页面
            5 -> {
                val intent = Intent(activity, VstcSettingActivity::class.java)
                // The settings screen must read the bean under this same "DEVICE_BEAN" key.
                intent.putExtra("DEVICE_BEAN", activity.deviceBean)
                activity.startActivity(intent)
            }
            // 进入全屏
            6 -> {
                // Enters fullscreen: landscape orientation, the fullscreen window flag, binding e
                // stretched to MATCH_PARENT in both directions, and f shown. f is wired to code
                // 12, which reapplies constraintSet to undo the stretch.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                activity.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                (activity.getBinding()).e.setLayoutParams(
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                )
                (activity.getBinding()).f.setVisibility(View.VISIBLE)
                (activity.getBinding()).f.setOnClickListener(
                    PlayControlClickListener(
                        activity,
                        12
                    )
                ) // 恢复竖屏
            }
            // 云台控制
            7 -> {
                // PTZ works only when isPtzEnabled is set. Otherwise a toast explains that the
                // device lacks support.
                if (activity.isPtzEnabled) {
                    val anchorView = (activity.getBinding()).i
                    val trackingListener = activity.connectionListener

                    // Dismisses any open PTZ popup and clears both references first, so the
                    // activity tracks at most one. Code 14 uses the same cleanup.
                    if (activity.menuPopup != null) {
                        activity.menuPopup?.dismiss()
                        activity.menuPopup = null
                        activity.toolbarLayout = null
                    }

                    val contentView =
                        (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                            .inflate(R.layout.vstc_realplay_ptz_wnd, null, true) as ViewGroup
                    // The !! throws if the inflated layout lacks ptz_control_ly.
                    activity.toolbarLayout = contentView.findViewById<LinearLayout>(R.id.ptz_control_ly)!!
                    // The popup height copies binding l's current height. That height is 0 if l
                    // has not been laid out yet.
                    activity.menuPopup = PopupWindow(
                        contentView,
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        (activity.getBinding()).l.getHeight(),
                        true
                    )

                    activity.menuPopup?.setAnimationStyle(R.style.popWindowUpAnim)
                    activity.menuPopup?.setFocusable(true)
                    activity.menuPopup?.setOutsideTouchable(true)
                    // Shown at the bottom of the anchor's window. Because it is focusable and
                    // outside-touchable, a tap outside dismisses it and triggers
                    // PopupDismissListener with code 1.
                    activity.menuPopup?.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0)
                    activity.menuPopup?.setOnDismissListener(
                        PopupDismissListener(
                            activity, 1
                        )
                    )
                    activity.menuPopup?.update()

                    contentView.findViewById<ImageButton>(R.id.ptz_close_btn)!!
                        .setOnClickListener(PlayControlClickListener(activity, 14))
                    // All four direction buttons share connectionListener as their touch listener,
                    // so press and release handling for PTZ moves lives there.
                    contentView.findViewById<ImageButton>(R.id.ptz_top_btn)!!
                        .setOnTouchListener(trackingListener)
                    contentView.findViewById<ImageButton>(R.id.ptz_bottom_btn)!!
                        .setOnTouchListener(trackingListener)
                    contentView.findViewById<ImageButton>(R.id.ptz_left_btn)!!
                        .setOnTouchListener(trackingListener)
                    contentView.findViewById<ImageButton>(R.id.ptz_right_btn)!!
                        .setOnTouchListener(trackingListener)
                } else {
                    activity.showToastRes(R.string.camera_device_not_support_yuntai)
                }
            }
            // 对讲：需要录音权限
            8 -> {
                // Talkback needs RECORD_AUDIO. Without it, PermissionActivity is launched and no
                // popup opens, so the user must tap again after granting.
                if (PermissionChecker.checkSelfPermission(
                        activity,
                        Manifest.permission.RECORD_AUDIO
                    ) != PermissionChecker.PERMISSION_GRANTED
                ) {
                    PermissionActivity.launch(
                        activity,
                        Manifest.permission.RECORD_AUDIO
                    )
                } else {
                    val anchorView = (activity.getBinding()).i
                    // Streams are stopped before the talkback popup opens. The close button, code
                    // 13, also only calls stopAllStreams.
                    activity.stopAllStreams()

                    val contentView =
                        (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                            .inflate(R.layout.vstc_realplay_talkback_wnd, null, true) as ViewGroup
                    contentView.setFocusable(true)
                    contentView.setFocusableInTouchMode(true)
                    contentView.findViewById<ImageButton>(R.id.talkback_close_btn)!!
                        .setOnClickListener(PlayControlClickListener(activity, 13))
                    // Stored on the activity so the VstcPlayActionTask posted at the end of this
                    // branch can reach it. The !! throws if the id is missing.
                    activity.ringView = contentView.findViewById<RingView>(R.id.talkback_rv)!!
                    contentView.findViewById<View>(R.id.talkback_control_btn)!!
                        .setOnTouchListener(activity.connectionListener)
                    activity.popupWindow = PopupWindow(
                        contentView,
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        (activity.getBinding()).l.getHeight(),
                        true
                    )

                    activity.popupWindow?.setAnimationStyle(R.style.popWindowUpAnim)
                    // Unlike the PTZ popup, this one is neither focusable nor outside-touchable,
                    // so taps outside it do not dismiss it.
                    activity.popupWindow?.setFocusable(false)
                    activity.popupWindow?.setOutsideTouchable(false)
                    activity.popupWindow?.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0)
                    activity.popupWindow?.update()
                    activity.popupWindow?.setOnDismissListener(
                        PopupDismissListener(
                            activity, 0
                        )
                    )
                    // Queued on ringView's message queue, so the task runs after this click
                    // handler returns.
                    activity.ringView?.post(VstcPlayActionTask(activity, 2))
                }
            }
            9 -> {
                // From Android 13 (API 33) on, the storage check is skipped. This branch only sets
                // captureRequested and captures nothing itself.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU || PermissionChecker.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PermissionChecker.PERMISSION_GRANTED
                ) {
                    activity.captureRequested = true
                } else {
                    PermissionActivity.launch(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }
            10 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || PermissionChecker.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PermissionChecker.PERMISSION_GRANTED
                ) {
                    // Same storage gate as the snapshot branch. Without permission, recording is
                    // not toggled.
                    activity.toggleRecording()
                } else {
                    PermissionActivity.launch(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }
            // 分辨率选择
            11 -> {
                // The offered resolutions depend on delayMs. 200 or 300 gives three entries, 500
                // gives vga and qqvga, and any other value gives vga and qvga.
                val items: List<String> = when (activity.delayMs) {
                    200, 300 -> {
                        listOf(
                            activity.getString(R.string.vga),
                            activity.getString(R.string.qvga),
                            activity.getString(R.string.qqvga)
                        )
                    }

                    500 -> {
                        listOf(
                            activity.getString(R.string.vga),
                            activity.getString(R.string.qqvga)
                        )
                    }

                    else -> {
                        listOf(
                            activity.getString(R.string.vga),
                            activity.getString(R.string.qvga)
                        )
                    }
                }

                // ListChoiceListener receives code 15 and the same items list, so the chosen index
                // maps back to these strings.
                val pickerBuilder = PickerBuilders.createOptionsPicker(
                    activity,
                    androidx.media3.exoplayer.analytics.ListChoiceListener(15, activity, items)
                ).build<String>()

                pickerBuilder?.setTitleText(activity.getString(R.string.ir_ac_mode))
                pickerBuilder?.setPicker(items)
                pickerBuilder?.show()
            }
            // 退出全屏
            12 -> {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                // Restores portrait by reapplying the saved constraintSet to root x. This undoes
                // the MATCH_PARENT layout set by code 6.
                activity.constraintSet.applyTo((activity.getBinding()).x)
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                (activity.getBinding()).f.setVisibility(View.GONE)

                // orientationMode decides which of v and u is visible. 0 hides both, 1 shows only
                // u, 2 shows only v, and any other value leaves both unchanged.
                when (activity.orientationMode) {
                    0 -> {
                        (activity.getBinding()).v.setVisibility(View.GONE)
                        (activity.getBinding()).u.setVisibility(View.GONE)
                    }

                    1 -> {
                        (activity.getBinding()).v.setVisibility(View.GONE)
                        (activity.getBinding()).u.setVisibility(View.VISIBLE)
                    }

                    2 -> {
                        (activity.getBinding()).v.setVisibility(View.VISIBLE)
                        (activity.getBinding()).u.setVisibility(View.GONE)
                    }
                }
            }
            // 关闭对讲窗口
            13 -> {
                activity.stopAllStreams()
            }
            // 关闭云台窗口
            14 -> {
                // If no PTZ popup is open, this does nothing, so repeated close clicks have no
                // effect.
                if (activity.menuPopup != null) {
                    activity.menuPopup?.dismiss()
                    activity.menuPopup = null
                    activity.toolbarLayout = null
                }
            }
            else -> {
                // The fallback for any unlisted code requests devices through getDevicesByType.
                // putUserIdAndBuild receives the app companion, signedParams, and the strings
                // "userid", "dev_type" and "switch", and DevicePickerObserver handles the result.
                val apiService: IotApiService =
                    NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val signedParams = SignedParams()

                AppLinkUtils.autoDisposeSingle(
                    apiService.getDevicesByType(
                        anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(
                            BaseApplication.AppCompanion,
                            signedParams,
                            "userid",
                            "dev_type",
                            "switch"
                        )
                    ), activity
                )
                    .subscribe(DevicePickerObserver(activity))
            }
        }
    }
}
