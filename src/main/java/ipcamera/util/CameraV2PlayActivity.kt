/*
 * Shows a camera's live video on a TextureView and drives its controls through background tasks
 * posted to CameraV2Manager. onStart calls connectDevice, or reuses a connection whose handle is
 * still valid; startVideoDisplay then posts a display task once the surface texture exists.
 * playHandle, isConnected, isConnecting and session are the shared state, and every stop path
 * reads playHandle before stopVideo sets it to zero. Devices of type "59" also register a wake-up
 * listener with DeviceWakeUpServer and are refreshed there before each connection attempt.
 */
package ipcamera.util

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.PermissionChecker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DialogActionListener
import com.utils.ConfirmDialogListener
import com.utils.SpUtils
import ipcamera.RingView
import ipcamera.activity.TouchDispatchListener
import ipcamera.v2.CameraV2PlayClickListener
import network2.ClientSetupBlock
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import app.iot.activity.PermissionActivity
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityCameraV2PlayBinding

/**
 * Implements SurfaceTextureListener so that a newly available surface can start display when a
 * connection already exists.
 */
class CameraV2PlayActivity : BaseBindingActivity<ActivityCameraV2PlayBinding>(ActivityCameraV2PlayBinding::inflate), TextureView.SurfaceTextureListener {
    @JvmField
    var playHandle: Long = 0 // 播放句柄
    /**
     * stopVideo clears CameraV2Manager.activeSession only when it is this same instance (identity
     * check), so it leaves any other session in place.
     */
    var session: ClientSetupBlock? = null // 当前视频会话
    @JvmField
    var menuPopup: PopupWindow? = null
    @JvmField
    var dialogPopup: PopupWindow? = null
    @JvmField
    var dialogView: View? = null // 弹框布局
    var ringView: RingView? = null
    var macAddress: String? = null
    var device: DeviceBean? = null
    /**
     * Fallback value; onCreate applies it again when the stored per-device value is null or empty.
     */
    var password: String? = "888888"
    @JvmField
    var timeout: Int = 200
    @JvmField
    var isVoiceEnabled = false // 语音状态
    /**
     * While true, setControlsEnabled leaves the video button icon unchanged; stopVideo resets it
     * together with playMode = -1.
     */
    var isPlaying = false
    var playMode = -1
    @JvmField
    var pendingPtzCommand = -1
    @JvmField
    val ptzHandler = Handler(Looper.getMainLooper())
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    var viewMode = 0
    var isConnecting = false // 防止重复连接
    var isStarted = false // Activity 是否处于前台（onStart~onStop）
    var isPtzEnabled = true // 云台可控状态
    /**
     * Filled from the layout in onCreate and applied again when leaving fullscreen or
     * picture-in-picture.
     */
    val constraintSet = ConstraintSet() // 竖屏约束快照，用于退出全屏恢复布局

    // 云台单步指令发出后延时执行的任务
    val ptzStopTask = PlayTimerTask(this, 0)

    val touchDispatchListener = TouchDispatchListener(this, 1)

    // 单个待执行的定时任务
    var pendingTask: PlayTimerTask? = null

    @JvmField
    var reconnectAttempts = 0

    /**
     * Does nothing beyond resetting the field when no task is pending.
     */
    fun cancelPendingTask() {
        pendingTask?.let { mainHandler.removeCallbacks(it) }
        pendingTask = null
    }

    var defend = false
    var isNightVisionOpen = false
    var isStopped = false
    var unusedFlagU = false
    var stateCode = 0

    /** The camera's motion sensitivity, as its parameters report it. */
    var unusedText: String? = null

    // Track whether device is connected/online
    @JvmField
    var isConnected = false

    companion object Launcher {
        /**
         * The device travels under the key "DEVICE_BEAN"; onCreate reads it back with
         * getSerializableExtra, so both sides must use the same key.
         */
        fun launch(context: Context, data: DeviceBean?) {
            val intent = Intent(context, CameraV2PlayActivity::class.java)
            intent.putExtra("DEVICE_BEAN", data)
            context.startActivity(intent)
        }

        fun postCgiWithReceipt(
            activity: CameraV2PlayActivity,
            cgiPath: String,
            callback: (Any?) -> Any?,
        ) {
            // Requests made while disconnected are only logged and dropped; the callback is not
            // passed on in that case.
            if (!activity.isConnected) {
                Log.w("CameraV2Play", "postCgiWithReceipt dropped, not connected: $cgiPath")
                return
            }
            CameraV2Manager.post(
                androidx.compose.foundation.lazy.CameraRequestRunnable(
                    cgiPath, 5, activity, callback
                )
            )
        }
    }

    fun enterPipOrFinish() {
        // The prompt appears only when the "CameraPip" preference is on, the camera is connected
        // and the device supports picture-in-picture; in every other case the activity finishes.
        // The dialog cannot be cancelled, so one of the two buttons must be chosen.
        if (SpUtils.getBoolean2(null, "CameraPip")) {
            if (isConnected && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                MaterialAlertDialogBuilder(
                    this
                )
                    .setCancelable(false)
                    .setTitle(getString(R.string.tip))
                    .setMessage(getString(R.string.is_enter_pip_model))
                    .setPositiveButton(
                        getString(R.string.is_yes),
                        PlayDialogClickListener(this, 0)
                    )
                    .setNegativeButton(
                        getString(R.string.is_cancel),
                        PlayDialogClickListener(this, 1)
                    )
                    .create().show()
            } else finish()
        } else finish()
    }

    // 处理 Back 键事件
    val backPressedCallback = object : OnBackPressedCallback(true) {
        // The callback is created enabled, so back presses reach exitFullscreen, which decides
        // between leaving fullscreen and closing.
        override fun handleOnBackPressed() {
            exitFullscreen()
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean, newConfig: Configuration
    ) {
        // In picture-in-picture the video fills the whole window and the title and door labels are
        // hidden. On leaving it, the portrait snapshot is restored and updateViewVisibility shows
        // the door labels again according to viewMode.
        if (isInPictureInPictureMode) {
            binding.glPlay.layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            binding.commonTitle.root.visibility = View.GONE
            binding.tvDoorOpen.visibility = View.GONE
            binding.tvDoorAdd.visibility = View.GONE
        } else {
            constraintSet.applyTo(binding.root)
            binding.commonTitle.root.visibility = View.VISIBLE
            updateViewVisibility()
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    fun exitFullscreen() {
        // Portrait means the video is not fullscreen. From landscape, the first back press returns
        // to portrait and restores the layout; a second press then reaches enterPipOrFinish.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            enterPipOrFinish()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            constraintSet.applyTo(binding.root)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A missing or wrong-typed extra leaves device null; the null-safe calls below then skip
        // the type-specific setup.
        device = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        macAddress = device?.macaddress
        // The password is stored per device under "CameraPwd" plus the MAC; when the MAC is null,
        // the template produces the key "CameraPwdnull".
        password = SpUtils.getString2(null, "CameraPwd$macAddress")
        if (password.isNullOrEmpty()) password = "888888"
        // Runs before any of the CameraV2Manager.post calls below.
        CameraV2Manager.initialize(applicationContext)

        device?.title?.let {
            TitleBarUtils.setTitle(this, it, null)
        }
        TitleBarUtils.setBackListener(this, CameraV2PlayClickListener(this, 13))
        TitleBarUtils.setRightIcon(this, R.drawable.ic_more, CameraV2PlayClickListener(this, 14))

        // Type "5C" is rewritten to "56" with stateCode -1, and the device's details are then
        // requested from the server.
        if (device?.type == "5C") {
            stateCode = -1
            device?.type = "56"
            loadDeviceInfo(device?.id)
        }
        // 类型 59 的设备注册唤醒状态监听
        if (device?.type == "59") {
            // Removing before adding keeps one registration per listener even if this runs again.
            // The last known state is read under the same lock, so the snapshot matches the
            // registration; the listener is then called outside the lock.
            macAddress?.let { mac ->
                val state = synchronized(DeviceWakeUpServer.lock) {
                    val list = DeviceWakeUpServer.listeners.getOrPut(mac) { ArrayList() }
                    list.remove(wakeUpListener)
                    list.add(wakeUpListener)
                    DeviceWakeUpServer.lastStates[mac]
                }
                // 已有状态时立即回调一次
                if (state != null) wakeUpListener.invoke(mac, state)
            }
        }
        // 初始化约束快照，供退出全屏时恢复布局
        constraintSet.clone(this, R.layout.activity_camera_v2_play)
        // onSurfaceTextureAvailable starts display only when isConnected is already true;
        // otherwise display has to start after connecting.
        binding.glPlay.surfaceTextureListener = this
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // 录音权限，统一通过 PermissionActivity 申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later only RECORD_AUDIO is checked; below that, each missing
            // permission launches PermissionActivity separately, so two launches can occur.
            if (PermissionChecker.checkSelfPermission(
                    this, android.Manifest.permission.RECORD_AUDIO
                ) != PermissionChecker.PERMISSION_GRANTED
            ) {
                PermissionActivity.launch(this, android.Manifest.permission.RECORD_AUDIO)
            }
        } else {
            // Android 13 以下另需存储权限
            val perms = arrayOf(
                android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            for (p in perms) {
                if (PermissionChecker.checkSelfPermission(
                        this, p
                    ) != PermissionChecker.PERMISSION_GRANTED
                ) {
                    PermissionActivity.launch(this, p)
                }
            }
        }
        // The buttons share one listener class, each with its own integer; the title bar uses 13
        // and 14.
        binding.realplayPlayBtn.setOnClickListener(CameraV2PlayClickListener(this, 0)) // 播放按钮
        binding.realplaySoundBtn.setOnClickListener(CameraV2PlayClickListener(this, 1)) // 声音按钮
        binding.realplayDefendBtn.setOnClickListener(CameraV2PlayClickListener(this, 2)) // 布防按钮
        // 根据 defend 状态设置布防按钮文本
        if (device?.type == "59") {
            // Only "01" and "02" change the text; any other value keeps the text from the layout.
            val defenseValue = device?.defend
            if (defenseValue == "01") {
                binding.realplayDefendBtn.text = getString(R.string.camera_defend_open)
            } else if (defenseValue == "02") {
                binding.realplayDefendBtn.text = getString(R.string.camera_defend_close)
            }
        }
        binding.realplayIrBtn.setOnClickListener(CameraV2PlayClickListener(this, 3)) // 红外按钮
        binding.fullscreenButton.setOnClickListener(CameraV2PlayClickListener(this, 4)) // 全屏按钮
        binding.realplayPtzBtn.setOnClickListener(CameraV2PlayClickListener(this, 5)) // 云台按钮
        binding.realplayTalkBtn.setOnClickListener(CameraV2PlayClickListener(this, 6)) // 对讲按钮
        binding.realplayPreviouslyBtn.setOnClickListener(CameraV2PlayClickListener(this, 7))
        binding.realplayVideoBtn.setOnClickListener(CameraV2PlayClickListener(this, 8)) // 录像按钮
        binding.tvResolution.setOnClickListener(CameraV2PlayClickListener(this, 9)) // 分辨率
        // All eight control buttons start unclickable; they become usable only after
        // setControlsEnabled(true) is called.
        setControlsEnabled(false) // 初始禁用控件
    }

    fun connectDevice() {
        val mac = macAddress
        // An empty or missing MAC address stops here before any state changes, so no loading
        // indicator is shown.
        if (mac.isNullOrEmpty()) return
        // 防止重复连接（isConnecting 检查）
        if (isConnecting) return
        // 若已连接，验证句柄有效性，失效则从头重连
        if (isConnected) {
            // A connection that still has a valid handle only needs display restarted; an invalid
            // one is marked disconnected and its video is stopped before a full reconnect.
            if (CameraV2Manager.isHandleValid()) {
                startVideoDisplay()
                return
            }
            // 句柄失效，重置状态后重新连接
            isConnected = false
            stopVideo()
        }
        defend = false
        // Stays true until the connection path clears it; until then, further connectDevice and
        // startVideoDisplay calls return immediately.
        isConnecting = true
        setLoading(true, getString(R.string.camera_connecting))

        // 只有类型 59 的设备才需要唤醒
        if (device?.type == "59") {
            // Both wake-up servers are refreshed, and a follow-up runnable goes on mainHandler
            // after 3000 ms; onDestroy removes it if it is still pending.
            DeviceWakeUpServer.wifiServer.refreshDevice(mac)
            DeviceWakeUpServer.mobileServer.refreshDevice(mac)
            val pollRunnable = androidx.compose.material.ripple.DeferredActionRunnable(mac, 17)
            mainHandler.postDelayed(pollRunnable, 3000) // 3 秒后执行
        }

        // The connection request carries the MAC address and the current password.
        CameraV2Manager.post(
            androidx.compose.foundation.lazy.CameraRequestRunnable(
                mac, 6, password, this
            )
        )
    }

    fun setControlsEnabled(enabled: Boolean) {
        // Both branches toggle clickability on the same eight buttons and swap the talk, history
        // and video icons for their disabled versions. The video icon is skipped while recording.
        if (enabled) {
            binding.realplaySoundBtn.isClickable = true
            binding.realplayDefendBtn.isClickable = true
            binding.realplayIrBtn.isClickable = true
            binding.fullscreenButton.isClickable = true
            binding.realplayTalkBtn.setImageResource(R.drawable.vstc_play_talk)
            binding.realplayPreviouslyBtn.setImageResource(R.drawable.vstc_play_previously)
            // isPlaying 时不覆盖录像按钮图标
            if (!isPlaying) {
                binding.realplayVideoBtn.setImageResource(R.drawable.vstc_play_video)
            }
            binding.realplayPtzBtn.isClickable = true
            binding.realplayTalkBtn.isClickable = true
            binding.realplayPreviouslyBtn.isClickable = true
            binding.realplayVideoBtn.isClickable = true
        } else {
            binding.realplaySoundBtn.isClickable = false
            binding.realplayDefendBtn.isClickable = false
            binding.realplayIrBtn.isClickable = false
            binding.fullscreenButton.isClickable = false
            binding.realplayTalkBtn.setImageResource(R.drawable.vstc_play_talk_dis)
            binding.realplayPreviouslyBtn.setImageResource(R.drawable.vstc_play_previously_dis)
            // 同理，isPlaying 时不覆盖图标
            if (!isPlaying) {
                binding.realplayVideoBtn.setImageResource(R.drawable.vstc_play_video_dis)
            }
            binding.realplayPtzBtn.isClickable = false
            binding.realplayTalkBtn.isClickable = false
            binding.realplayPreviouslyBtn.isClickable = false
            binding.realplayVideoBtn.isClickable = false
        }
        // 云台按钮图标始终根据 isPtzEnabled 更新
        if (isPtzEnabled) {
            binding.realplayPtzBtn.setImageResource(R.drawable.vstc_play_ptz)
        } else {
            binding.realplayPtzBtn.setImageResource(R.drawable.vstc_play_ptz_dis)
        }
    }

    // 在 TextureView 上开始显示视频
    fun startVideoDisplay() {
        // Three guards apply: a connection is in progress, a player handle already exists, or the
        // TextureView has no surface texture yet. In each case nothing is posted and no loading
        // indicator is shown.
        if (isConnecting)
            return
        if (playHandle != 0L)
            return
        val surfaceTexture = binding.glPlay.surfaceTexture ?: return
        setLoading(true, getString(R.string.camera_connecting))
        // A new Surface wraps the current texture on each call, and the worker task receives it
        // along with this activity.
        val surface = Surface(surfaceTexture)
        CameraV2Manager.post(
            androidx.compose.animation.core.CameraV2WorkerTask(9, surface, this)
        )
    }

    fun loadDeviceInfo(value: String?) {
        // The request carries the session user ID and the given device ID. autoDisposeSingle ties
        // it to this activity, and MultiDeviceObserver handles the reply.
        val service = NetClient.getInstance().retrofit.create(
            IotApiService::class.java
        )
        AppLinkUtils.autoDisposeSingle(
            service.getMultiDevDetail(
                anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, SignedParams(), "userid", "deviceid", value)
            ), this
        ).subscribe(MultiDeviceObserver(this))
    }

    fun startPtzMove(direction: Int) {
        // Cancelling first keeps only one delayed task pending. For two taps 200 ms apart, the
        // first scheduling is removed, so ptzStopTask runs 300 ms after the second tap.
        cancelPtzStop()
        pendingPtzCommand = direction
        sendPtzStep(direction)
        ptzHandler.postDelayed(ptzStopTask, 300)
    }

    fun cancelPtzStop() {
        ptzHandler.removeCallbacks(ptzStopTask)
        pendingPtzCommand = -1
    }

    fun sendPtzStep(direction: Int) {
        Log.d("CameraV2Play", "ptz onestep cmd=$direction")
        // For direction 2 the path is "decoder_control.cgi?command=2&onestep=1&".
        val path = "decoder_control.cgi?command=$direction&onestep=1&"
        // Uses the same connected check as postCgiWithReceipt, but no receipt callback is
        // attached.
        if (!isConnected) {
            Log.w("CameraV2Play", "postCgi dropped, not connected: $path")
            return
        }
        CameraV2Manager.post(CgiRunnable(path, 0))
    }

    fun updateViewVisibility() {
        // Mode 0 hides both labels, 1 shows only the add label and 2 shows only the open label;
        // any other value leaves them as they are.
        when (viewMode) {
            0 -> {
                binding.tvDoorOpen.visibility = View.GONE
                binding.tvDoorAdd.visibility = View.GONE
            }

            1 -> {
                binding.tvDoorOpen.visibility = View.GONE
                binding.tvDoorAdd.visibility = View.VISIBLE
            }

            2 -> {
                binding.tvDoorOpen.visibility = View.VISIBLE
                binding.tvDoorAdd.visibility = View.GONE
            }
        }
    }

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture, width: Int, height: Int
    ) {
        if (isConnected) startVideoDisplay()
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture, width: Int, height: Int
    ) {
        // 画面大小改变时的回调
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself once it is destroyed.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // SurfaceTexture更新时的回调
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Below SDK 36 the back key is handled here through exitFullscreen; from 36 on, super
        // receives it and it can reach backPressedCallback.
        if (Build.VERSION.SDK_INT < 36 && keyCode == KeyEvent.KEYCODE_BACK) {
            exitFullscreen()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
        // A live connection is reused; otherwise connectDevice starts over, and its own guards
        // stop duplicate attempts.
        if (isConnected && CameraV2Manager.isHandleValid()) {
            startVideoDisplay()
            return
        }

        connectDevice()

    }

    override fun onStop() {
        // The order matters: stopPlayback and disableVoice read playHandle to post their commands,
        // so stopVideo, which sets it to zero, runs last.
        isStarted = false
        stopPlayback()
        dismissDialog()
        disableVoice()
        stopVideo()
        super.onStop()
    }

    fun dismissDialog() {
        // Any pending PTZ task is also cancelled, so a hidden dialog leaves no delayed PTZ task
        // queued.
        cancelPtzStop()
        dialogPopup?.let {
            it.dismiss()
            dialogPopup = null
            dialogView = null
        }
    }

    fun stopPlayback() {
        menuPopup?.let {
            it.dismiss()
            menuPopup = null
        }
        ringView = null
        stopPlayRequest()
        // The voice command is posted while playHandle is still set, so the camera receives the
        // state matching isVoiceEnabled.
        if (isVoiceEnabled) enableVoice()
        else disableVoice()
    }

    fun stopVideo() {
        if (session != null) {
            // Teardown goes in three stages: the session reference is cleared, the recording state
            // and icon are reset, and then the captured handle is sent for stopping. A second call
            // returns at the handle check without posting again.
            if (CameraV2Manager.activeSession === session) CameraV2Manager.activeSession = null
            session = null
        }
        if (isPlaying) {
            isPlaying = false
            playMode = -1
            binding.realplayVideoBtn.setImageResource(R.drawable.vstc_play_video)
        }
        if (playHandle == 0L) return
        val h = playHandle
        playHandle = 0L
        CameraV2Manager.post(
            androidx.compose.foundation.contextmenu.PlayerControlRunnable(h, 1)
        )
    }

    override fun onDestroy() {
        // Voice and play stop run before stopVideo sets the handle to zero. Clearing both handlers
        // then drops the wake-up poll, any pending task and the PTZ task before the session task
        // is posted.
        disableVoice()
        stopPlayRequest()
        stopVideo()
        cancelPendingTask()
        mainHandler.removeCallbacksAndMessages(null)
        ptzHandler.removeCallbacksAndMessages(null)
        CameraV2Manager.post(
            io.ktor.client.plugins.api.CameraV2SessionTask(13)
        )
        // The same listener instance that onCreate registered is removed, and the device is
        // dropped from both wake-up servers.
        if (device?.type == "59") macAddress?.let {
            synchronized(DeviceWakeUpServer.lock) {
                DeviceWakeUpServer.listeners[it]?.remove(wakeUpListener)
            }
            DeviceWakeUpServer.wifiServer.forgetDevice(it)
            DeviceWakeUpServer.mobileServer.forgetDevice(it)
        }
        menuPopup?.let {
            it.dismiss()
            menuPopup = null
        }
        dialogPopup?.let {
            it.dismiss()
            dialogPopup = null
        }
        super.onDestroy()
    }

    fun enableVoice() {
        // The icon changes even with no handle; the command is posted only when a player exists.
        binding.realplaySoundBtn.setImageResource(R.drawable.vstc_voice_btn)
        val h = playHandle
        if (h != 0L) {
            CameraV2Manager.post(
                androidx.compose.foundation.contextmenu.PlayerControlRunnable(h, 3)
            )
        }
    }

    fun disableVoice() {
        // Same as enableVoice: the icon always changes, and the command is posted only for a
        // nonzero handle.
        binding.realplaySoundBtn.setImageResource(R.drawable.vstc_unvoice_btn)
        val h = playHandle
        if (h != 0L) {
            CameraV2Manager.post(
                androidx.compose.foundation.contextmenu.PlayerControlRunnable(h, 2)
            )
        }
    }

    fun stopPlayRequest() {
        val h = playHandle
        // Does nothing without a player handle.
        if (h == 0L) return
        CameraV2Manager.post(
            PlayActivityLambda(this, h, 1)
        )
    }

    // 设备唤醒状态监听（仅设备类型 59）
    val wakeUpListener = androidx.compose.runtime.snapshots.CameraWakeUpListener(this, 6)

    fun showResetPasswordDialog() {
        // Uses the same layout as showSetPasswordDialog. The dialogs differ in the positive
        // listener's integer (0 here) and in the cancel action.
        val dialogView = layoutInflater.inflate(R.layout.dialog_camera_pwd_set, null)
        val edPwd = dialogView.findViewById<EditText>(R.id.ed_camera_pwd)!!
        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.camera_reset_pwd))
            .setView(dialogView)
            .setPositiveButton(
                getString(R.string.is_yes), CameraPasswordDialogListener(edPwd, this, 0)
            )
            .setNegativeButton(getString(R.string.is_cancel), DialogActionListener(8))
            .create().show()
        edPwd.requestFocus()
    }

    fun showSetPasswordDialog() {
        // The positive listener gets integer 1, and cancel goes to PlayDialogClickListener rather
        // than the plain dismiss listener.
        val dialogView = layoutInflater.inflate(R.layout.dialog_camera_pwd_set, null)
        val edPwd = dialogView.findViewById<EditText>(R.id.ed_camera_pwd)!!
        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.camera_should_set_pwd))
            .setView(dialogView)
            .setPositiveButton(
                getString(R.string.is_yes), CameraPasswordDialogListener(edPwd, this, 1)
            )
            .setNegativeButton(getString(R.string.is_cancel), PlayDialogClickListener(this, 3))
            .create().show()
        edPwd.requestFocus()
    }

    fun showRebootDialog(restore: () -> Any?) {
        // The restore callback runs only through the positive button's ConfirmDialogListener;
        // cancelling just closes the dialog.
        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.tip))
            .setMessage(getString(R.string.camera_need_reboot_p_check))
            .setPositiveButton(getString(R.string.is_yes), ConfirmDialogListener(restore, 4))
            .setNegativeButton(getString(R.string.is_cancel), DialogActionListener(8))
            .create().show()
    }

    fun sendCameraControl(value: Int, callback: () -> Any?) {
        // For value 1 the path is "camera_control.cgi?param=16&value=1&". Going through
        // postCgiWithReceipt, it is dropped when disconnected, and the callback is wrapped in
        // CommandReceiptCallback.
        postCgiWithReceipt(
            this,
            "camera_control.cgi?param=16&value=$value&",
            androidx.compose.animation.core.CommandReceiptCallback(17, this, callback)
        )
    }
}
