/*
 * Shows the live stream of one camera, which arrives as an intent extra, and drives its audio,
 * two-way talk, local recording, fullscreen and picture-in-picture views. onCreate reads the
 * device, sets click listeners and per-device event-bus observers, and builds the audio objects
 * and GL renderer. By device type it then either connects directly ("56") or runs an Rx chain
 * ("59"). onStart starts the native live stream and a new render thread and registers
 * frameCallback with BridgeService. onStop and onDestroy undo this, and onDestroy also closes the
 * native connection and finishes any recording.
 */
package ipcamera.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.socks.library.KLog
import com.utils.DialogActionListener
import com.utils.MediaSaver
import com.utils.SpUtils

import camera.CameraEvents
import app.camera.device.NativeCameraHelper

import audio.AudioDecoder

import io.reactivex.Observable
import ipcamera.BridgeService
import ipcamera.RingView
import ipcamera.bean.AlarmBean

import network2.ClientSetupBlock
import network2.IotApiService
import network2.NetClient
import network2.SignedParams

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import v4.AudioPlayer
import v4.GlRenderer
import v4.TalkRecorder
import v4.VideoRenderThread
import vstc2.nativecaller.NativeCaller

import zhy.iot.R
import zhy.iot.AppLinkUtils
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityVstcPlayBinding

class VstcPlayActivity : BaseBindingActivity<ActivityVstcPlayBinding>(ActivityVstcPlayBinding::inflate) {
    var isPlaying = false
    var isConnected = false
    var isPaused = false
    @JvmField
    var audioEnabled = false
    /**
     * True between the two branches of toggleRecording. onDestroy checks it so that a recording
     * still running is finished and saved before the connection closes.
     */
    var isRecording = false
    /**
     * Wall-clock milliseconds taken when recording starts. It is set here and not read in this
     * class.
     */
    var recordStartTime: Long = 0
    var frameBuffer: ByteArray? = null
    var videoWidth = 0
    var videoHeight = 0
    var snapshotBitmap: Bitmap? = null
    var audioRecorder: AudioPlayer? = null
    var audioPlayer: AudioDecoder? = null
    @JvmField
    var talkSender: TalkRecorder? = null
    lateinit var videoRenderer: GlRenderer
    var playbackThread: VideoRenderThread? = null
    /**
     * Picks which of the panels v and u is shown when picture-in-picture ends. 0 hides both, 1
     * shows u and 2 shows v.
     */
    var orientationMode = 0
    val retryLimit = 14
    @JvmField
    var deviceBean: DeviceBean? = null
    @JvmField
    var deviceMac: String? = null
    @JvmField
    var cameraPassword: String? = "888888"
    
    @JvmField
    var menuPopup: PopupWindow? = null
    @JvmField
    var toolbarLayout: LinearLayout? = null
    
    var popupWindow: PopupWindow? = null
    var ringView: RingView? = null
    
    var isStarted = false
    var isFirstLoad = true
    /**
     * Must be true, together with the platform picture-in-picture feature and the "CameraPip"
     * preference, before finishOrEnterPip offers picture-in-picture instead of finishing.
     */
    var pipAllowed = false
    var canReconnect = true
    @JvmField
    var delayMs = 200
    
    var alarmBean = AlarmBean()
    /**
     * Only decides which icon binding.o shows in setControlsEnabled. Whether o is clickable
     * depends only on the enabled argument.
     */
    var isPtzEnabled = false
    var isDefendOn = false
    var cameraStatus = "-1"
    var cameraMode = "-1"
    /**
     * onDestroy sends it an empty message with what = 0 as its last step before super.onDestroy.
     */
    val messageHandler = PlayHandler(this)
    val connectionListener = TouchDispatchListener(this, 0)
    /**
     * Absolute path of the file being recorded. toggleRecording sets it on start and passes it to
     * MediaSaver on stop.
     */
    var recordPath = ""
    var captureRequested = false
    var unusedCountB = 0
    val cameraControlParam = 14
    
    /**
     * Registered with BridgeService in onStart. onDestroy unregisters it and then nulls it, so
     * later onStart calls would register null.
     */
    var frameCallback: BridgeService.PlayInterface? = VstcPlayFrameCallback(this)
    /**
     * Cloned from the activity layout in onCreate. It is reapplied to binding.x to restore the
     * normal layout when leaving fullscreen or picture-in-picture.
     */
    val constraintSet = ConstraintSet()
    /**
     * Only added to the dispatcher on SDK 36 and above. Older platforms route the back key through
     * onKeyDown, so both paths end in exitFullscreen.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            exitFullscreen()
        }
    }
    
    companion object {
        @JvmField
        val defaultIndex = 0

        @JvmField
        var playState = 0
    }
    
    @SuppressLint("SourceLockedOrientationActivity", "WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        if (Build.VERSION.SDK_INT >= 36) {
            onBackPressedDispatcher.addCallback(this, backPressedCallback)
        }
        
        // Frees native state before NativeCameraHelper loads the library. Any session left open by
        // an earlier screen is released before this one starts.
        NativeCaller.Free()
        NativeCameraHelper.initNativeLibrary(this)
        
        // Keeps the display on while video plays.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        
        // The as? cast gives null when the extra is missing or of another type. Every later use
        // goes through ?., so a null device skips the title, the type checks and the connect step.
        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        
        deviceMac = deviceBean?.macaddress
        deviceBean?.title?.let {
            TitleBarUtils.setTitle(this, it, null)
        }
        // A "5C" device is rewritten to type "56" here, so the connect block below takes the "56"
        // branch and onDestroy treats it as a "56" device.
        if (deviceBean?.type == "5C") {
            unusedCountB = -1
            deviceBean?.type = "56"
            val deviceId = deviceBean?.id
            fetchDeviceInfo(deviceId)
        }
        // Each PlayControlClickListener gets the activity and an index, 0 to 11. The index selects
        // the action for that control.
        TitleBarUtils.setBackListener(this, PlayControlClickListener(this, 0))
        TitleBarUtils.setRightIcon(this, R.drawable.ic_more, PlayControlClickListener(this, 5))
        
        binding.m.setOnClickListener(PlayControlClickListener(this, 1))
        
        binding.p.setOnClickListener(PlayControlClickListener(this, 2))
        
        // For type "59", the defend field sets the initial state and label. "01" means on and "02"
        // means off, and any other value leaves isDefendOn false and the label unchanged.
        if (deviceBean?.type == "59") {
            val defend = deviceBean?.defend
            if (defend == "01") {
                isDefendOn = true
                binding.j.text = getString(R.string.camera_defend_open)
            } else if (defend == "02") {
                isDefendOn = false
                binding.j.text = getString(R.string.camera_defend_close)
            }
        }
        binding.j.setOnClickListener(PlayControlClickListener(this, 3))
        
        binding.k.setOnClickListener(PlayControlClickListener(this, 4))
        
        binding.d.setOnClickListener(PlayControlClickListener(this, 6))
        
        binding.o.setOnClickListener(PlayControlClickListener(this, 7))
        
        binding.q.setOnClickListener(PlayControlClickListener(this, 8))
        
        binding.n.setOnClickListener(PlayControlClickListener(this, 9))
        
        binding.r.setOnClickListener(PlayControlClickListener(this, 10))
        
        binding.w.setOnClickListener(PlayControlClickListener(this, 11))
        
        // Starts with the controls locked and the disabled icons shown.
        setControlsEnabled(false)
        
        // Each observer subscribes to one event channel scoped to deviceMac. Because it observes
        // with this activity as lifecycle owner, events for other devices or after destruction are
        // not delivered here.
        val eventBus = LiveEventBusCore.get()
        anetwork.channel.aidl.ResultCheckerShortcuts.deviceChannel(CameraEvents.CONNECT_STATE, deviceMac, eventBus)
            .observe(this, PlayActivityObserver(this, 0))
        
        anetwork.channel.aidl.ResultCheckerShortcuts.deviceChannel(CameraEvents.PLAY_STATE, deviceMac, eventBus)
            .observe(this, ChangeObserver(0))
        
        anetwork.channel.aidl.ResultCheckerShortcuts.deviceChannel(CameraEvents.RECORD_STATE, deviceMac, eventBus)
            .observe(this, PlayActivityObserver(this, 1))
        
        anetwork.channel.aidl.ResultCheckerShortcuts.deviceChannel(CameraEvents.AUDIO_STATE, deviceMac, eventBus)
            .observe(this, ChangeObserver(1))
        
        anetwork.channel.aidl.ResultCheckerShortcuts.deviceChannel(CameraEvents.SOUND_STATE, deviceMac, eventBus)
            .observe(this, ChangeObserver(2))
        
        anetwork.channel.aidl.ResultCheckerShortcuts.deviceChannel(CameraEvents.PTZ_STATE, deviceMac, eventBus)
            .observe(this, PlayActivityObserver(this, 2))
        
        anetwork.channel.aidl.ResultCheckerShortcuts.deviceChannel(CameraEvents.DEFEND_STATE, deviceMac, eventBus)
            .observe(this, PlayActivityObserver(this, 3))
        
        anetwork.channel.aidl.ResultCheckerShortcuts.deviceChannel(CameraEvents.BATTERY_STATE, deviceMac, eventBus)
            .observe(this, PlayActivityObserver(this, 4))
        
        anetwork.channel.aidl.ResultCheckerShortcuts.deviceChannel(CameraEvents.PREVIEW_STATE, deviceMac, eventBus)
            .observe(this, PlayActivityObserver(this, 5))
        // Must run before any applyTo call, because exitFullscreen and
        // onPictureInPictureModeChanged rely on this snapshot of the layout.
        constraintSet.clone(this, R.layout.activity_vstc_play)
        
        // From TIRAMISU on only microphone access is requested. Earlier platforms also request
        // external storage read access, under the same request code 101.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 101)
        } else {
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE), 101)
        }
        
        audioRecorder = AudioPlayer()
        // The decoder is built around the same AudioPlayer instance. startAudio and stopAudio
        // clear both of them together.
        audioPlayer = AudioDecoder(audioRecorder!!)
        talkSender = TalkRecorder(VstcPlayInitMapper(this, 1))
        
        NativeCaller.Init()
        // The renderer draws into the view binding.e. Every render thread created in onStart is
        // given this same renderer.
        videoRenderer = GlRenderer(binding.e)
        binding.e.setRenderer(videoRenderer)
        
        // Only types "56" and "59" start a connection here, and a "5C" device has already been
        // rewritten to "56". Any other type leaves the screen waiting with no connect call.
        when (deviceBean?.type) {
            "56" -> {
                // The password is stored under "CameraPwd" followed by the MAC. If nothing is
                // stored it falls back to the default, and if the stored value is empty the
                // default is used to connect.
                cameraPassword = SpUtils.getString2(null, "CameraPwd" + deviceMac) ?: "888888"
                
                if (cameraPassword!!.isEmpty()) {
                    NativeCameraHelper.connectDevice(deviceMac, "888888")
                } else {
                    cameraPassword?.let { NativeCameraHelper.connectDevice(deviceMac, it) }
                }
                KLog.e("IotApp", "1111  ******")
            }
            "59" -> {
                val observable = Observable.create(com.google.firebase.ScreenCallbackSource(16))
                    .flatMap(VstcPlayInitMapper(this, 2))
                    .flatMap(VstcPlayInitMapper(this, 3))
                AppLinkUtils.bindLifecycle(observable, this)
                    .subscribe(androidx.activity.compose.BlockConsumer(ClientSetupBlock(21), 22))
            }
        }
    }
    
    override fun onStart() {
        super.onStart()
        // The live stream starts on every onStart, and onStop stops it for every type.
        NativeCaller.StartPPPPLivestream(deviceMac, 10, 2)
        // A new thread is created on each start. onStop only sets stopRequested and clears the
        // queue on the previous one, so the old thread and the new one are separate objects.
        playbackThread = VideoRenderThread(binding.e, videoRenderer)
        playbackThread?.start()
        
        if (audioEnabled) {
            startAudio()
        }
        // Shows the connecting indicator every time the activity starts, even when returning from
        // the background.
        setLoading(true, getString(R.string.camera_connecting))
        BridgeService.setPlayInterface(frameCallback)
    }
    
    override fun onStop() {
        // Audio is stopped before the stream it comes from, and then the render thread is told to
        // stop and its pending frames are dropped.
        stopAudio()
        NativeCaller.StopPPPPLivestream(deviceMac)
        playbackThread?.let {
            it.stopRequested = true
            it.frameQueue.clear()
        }
        super.onStop()
    }
    
    /**
     * Teardown order: audio, then talk and the microphone recorder, then any running recording is
     * saved. The live stream and the native connection are stopped next, then the render thread.
     * "59" devices also get a low-power disconnect, and the frame callback is unregistered last.
     */
    override fun onDestroy() {
        stopAudio()
        stopTalk()
        talkSender?.let {
            Log.d("tag", "releaseRecord")
            it.audioRecord!!.release()
            it.audioRecord = null
        }
        
        // toggleRecording on a running recording stops the native recorder and saves the file, so
        // the video is kept when the screen closes mid-recording.
        if (isRecording) {
            toggleRecording()
        }
        NativeCaller.StopPPPPLivestream(deviceMac)
        NativeCaller.StopPPPP(deviceMac)
        
        playbackThread?.let {
            it.stopRequested = true
            it.frameQueue.clear()
        }
        
        if (deviceBean?.type == "59") {
            NativeCaller.MagLowpowerDeviceDisconnect()
        }
        BridgeService.setPlayInterface(null)
        frameCallback = null
        messageHandler.sendEmptyMessage(0)
        super.onDestroy()
    }
    
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // On older platforms the back key is handled here instead of the back-pressed callback
        if (Build.VERSION.SDK_INT < 36 && keyCode == KeyEvent.KEYCODE_BACK) {
            exitFullscreen()
            // Returns without calling super.onKeyDown, so the superclass's own back handling does
            // not run here. exitFullscreen decides between leaving fullscreen and closing.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
    
    /**
     * Dismisses the popup and drops the ring view, then ends any talk session. After that it
     * brings audio playback back in line with audioEnabled, so audio is restarted, not stopped,
     * when it was enabled.
     */
    fun stopAllStreams() {
        popupWindow?.let {
            if (it != null) {
                it.dismiss()
            }
            popupWindow = null
        }
        ringView = null
        stopTalk()
        if (audioEnabled) {
            startAudio()
        } else {
            stopAudio()
        }
    }
    
    /**
     * Signs the request with the session user id and deviceId and calls getMultiDevDetail. The
     * call is bound to this activity's lifecycle, and VstcPlayMultiObserver handles the reply.
     */
    fun fetchDeviceInfo(deviceId: String?) {
        val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        AppLinkUtils.bindLifecycle(
            apiService.getMultiDevDetail(
                anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, params, "userid", "deviceid", deviceId)
            ),
            this
        ).subscribe(VstcPlayMultiObserver(this))
    }
    
    /**
     * Toggles clickability of p, j, k, d, o, q, n and r and swaps the icons of q, n and r. m and w
     * are never changed here and stay usable. For example, with enabled = true and isPtzEnabled =
     * false, o becomes clickable but still shows the disabled PTZ icon.
     */
    fun setControlsEnabled(enabled: Boolean) {
        if (enabled) {
            binding.p.isClickable = true
            binding.j.isClickable = true
            binding.k.isClickable = true
            binding.d.isClickable = true
            binding.q.setImageResource(R.drawable.vstc_play_talk)
            binding.n.setImageResource(R.drawable.vstc_play_previously)
            binding.r.setImageResource(R.drawable.vstc_play_video)
            binding.o.isClickable = true
            binding.q.isClickable = true
            binding.n.isClickable = true
            binding.r.isClickable = true
        } else {
            binding.p.isClickable = false
            binding.j.isClickable = false
            binding.k.isClickable = false
            binding.d.isClickable = false
            binding.q.setImageResource(R.drawable.vstc_play_talk_dis)
            binding.n.setImageResource(R.drawable.vstc_play_previously_dis)
            binding.r.setImageResource(R.drawable.vstc_play_video_dis)
            binding.o.isClickable = false
            binding.q.isClickable = false
            binding.n.isClickable = false
            binding.r.isClickable = false
        }
        
        if (isPtzEnabled) {
            binding.o.setImageResource(R.drawable.vstc_play_ptz)
        } else {
            binding.o.setImageResource(R.drawable.vstc_play_ptz_dis)
        }
    }

    @SuppressLint("SwitchIntDef")
    @Suppress("DEPRECATION")
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        // Entering: the video view is stretched to fill the parent, and the title bar and both
        // panels are hidden.
        if (isInPictureInPictureMode) {
            binding.e.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            binding.b.a.visibility = View.GONE
            binding.v.visibility = View.GONE
            binding.u.visibility = View.GONE
        } else {
            binding.b.a.visibility = View.VISIBLE
            // Leaving: the saved constraints undo the full-size layout params. An orientationMode
            // outside 0 to 2 leaves v and u hidden, as entering set them.
            constraintSet.applyTo(binding.x)
            when (orientationMode) {
                0 -> {
                    binding.v.visibility = View.GONE
                    binding.u.visibility = View.GONE
                }
                1 -> {
                    binding.v.visibility = View.GONE
                    binding.u.visibility = View.VISIBLE
                }
                2 -> {
                    binding.v.visibility = View.VISIBLE
                    binding.u.visibility = View.GONE
                }
            }
        }
    }
    
    @Suppress("DEPRECATION")
    fun toggleRecording() {
        if (isRecording) {
            KLog.e("IotApp", "停止录像 stop video $recordPath")
            // An empty path with flag 0 ends the native recording. Flag 1 with a real path starts
            // it in the other branch.
            NativeCaller.RecordLocal(deviceMac, "", 0)
            isRecording = false
            binding.r.setImageResource(R.drawable.vstc_play_video)

            val path = recordPath
            val appName = getString(R.string.app_name)
            // The saved name comes from the time recording stops, not from the recorded file's
            // name. For a 12-character MAC it has the form MAC_yyyyMMddHHmmss.mp4.
            val fileName = "${deviceMac}_${SimpleDateFormat("yyyyMMddHHmmss").format(Date())}.mp4"

            val savedFile = MediaSaver.saveVideo(path, appName, fileName)
            // The result of saveVideo goes to CaptureToastRunnable with mode 1 on the UI thread.
            runOnUiThread(CaptureToastRunnable(savedFile, this, 1))
            
        } else {
            isRecording = true
            KLog.e("IotApp", "开始录像 start video")
            recordStartTime = Date().time
            binding.r.setImageResource(R.drawable.vstc_play_video_sel)
            
            runOnUiThread(VstcPlayActionTask(this, 11))
            
            try {
                // Records into the app-specific Movies directory, so no storage permission is
                // needed to write there.
                val videoFile = File(
                    getExternalFilesDir(Environment.DIRECTORY_MOVIES),
                    "${deviceMac}_${SimpleDateFormat("yyyyMMddHHmmss").format(Date())}.mp4"
                )
                NativeCaller.RecordLocal(deviceMac, videoFile.absolutePath, 1)
                recordPath = videoFile.absolutePath
                com.blankj.utilcode.util.FileUtils.notifySystemToScan(videoFile)
            } catch (e: Exception) {
                // On failure, action 0 runs on the UI thread and the exception is logged.
                runOnUiThread(VstcPlayActionTask(this, 0))
                Log.d("tag", "exception:" + e.message)
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun exitFullscreen() {
        // When requestedOrientation equals 1, back means leave the screen, so it either finishes
        // or offers picture-in-picture. Otherwise it forces portrait, restores the saved
        // constraints and clears window flag 1024.
        if (requestedOrientation == 1) {
            finishOrEnterPip()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            constraintSet.applyTo(binding.x)
            window.clearFlags(1024)
        }
    }
    
    @SuppressLint("SwitchIntDef")
    fun finishOrEnterPip() {
        // Picture-in-picture is only offered when the "CameraPip" preference is set, pipAllowed is
        // true and the device supports the feature. In every other case the activity finishes at
        // once.
        if (SpUtils.getBoolean2(null, "CameraPip")) {
            if (pipAllowed &&
                packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
            ) {
                // The dialog cannot be dismissed by tapping outside it, so the user must choose
                // one of the two PlayDialogListener actions, 0 or 1.
                MaterialAlertDialogBuilder(this)
                    .setCancelable(false)
                    .setTitle(getString(R.string.tip))
                    .setMessage(getString(R.string.is_enter_pip_model))
                    .setPositiveButton(getString(R.string.is_yes), PlayDialogListener(this, 0))
                    .setNegativeButton(getString(R.string.is_cancel), PlayDialogListener(this, 1))
                    .create()
                    .show()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    fun  stopTalk(){
        // Does nothing unless the talk recorder exists and reports running.
        if (talkSender!=null &&talkSender?.running == true){
            KLog.i("IotApp","stopTalk")
            talkSender?.let {
                // Locking the recorder, clearing its recording flag and then joining its thread
                // lets the capture loop end before the native talk channel is closed.
                synchronized(it) {
                    if (it.recording) {
                        it.recording = false
                        try {
                            it.thread?.join()
                        } catch (e: Exception) {
                            // interruption while waiting for the talk thread is ignored
                        }
                    }
                }
            }
            NativeCaller.PPPPStopTalk(deviceMac)
        }
    }

    fun  startAudio(){
        // startAudio and stopAudio both lock the activity, so a start and a stop from different
        // threads cannot interleave their buffer and native calls.
        synchronized(this) {
            binding.p.setImageResource(R.drawable.vstc_voice_btn)
            // Both audio buffers are emptied before native audio restarts, so stale samples from
            // an earlier session are not played.
            audioRecorder?.clear()
            audioPlayer?.reset()
            NativeCaller.PPPPStartAudio(deviceMac)
        }
    }
    fun  stopAudio(){
        synchronized(this) {
            binding.p.setImageResource(R.drawable.vstc_unvoice_btn)
            audioPlayer?.stop()
            audioRecorder?.clear()
            NativeCaller.PPPPStopAudio(deviceMac)
        }
    }


    /**
     * The dialog layout is inflated with no parent, which is why the lint warning is suppressed.
     * The positive button passes the text field to VstcPlayPasswordListener in mode 0, and the
     * dialog cannot be cancelled by tapping outside it.
     */
    fun  showSetPasswordDialog(){
        @SuppressLint("InflateParams") val inflate: View =
            layoutInflater.inflate(R.layout.dialog_camera_pwd_set, null)
        val etPwd: EditText = inflate.findViewById<EditText>(R.id.ed_camera_pwd)!!
        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.camera_should_set_pwd))
            .setView(inflate)
            .setPositiveButton(
                getString(R.string.is_yes),
                VstcPlayPasswordListener(etPwd, this, 0)
            )
            .setNegativeButton(getString(R.string.is_cancel),PlayDialogListener(this, 2))
            .create()
            .show()
        etPwd.requestFocus()
    }
    /**
     * Uses the same layout and flow as showSetPasswordDialog, but the positive listener runs in
     * mode 1 and the negative button uses DialogActionListener(1) instead of PlayDialogListener.
     */
    fun  showResetPasswordDialog(){
        @SuppressLint("InflateParams") val inflate: View =
            layoutInflater.inflate(R.layout.dialog_camera_pwd_set, null)
        val etPwd: EditText = inflate.findViewById<EditText>(R.id.ed_camera_pwd)!!
        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.camera_reset_pwd))
            .setView(inflate)
            .setPositiveButton(
                getString(R.string.is_yes),
                VstcPlayPasswordListener(etPwd, this, 1)
            )
            .setNegativeButton(getString(R.string.is_cancel), DialogActionListener(1))
            .create()
            .show()
        etPwd.requestFocus()
    }
}
