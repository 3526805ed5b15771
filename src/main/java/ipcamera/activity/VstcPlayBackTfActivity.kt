/*
 * Plays back recordings from a camera's TF card. onCreate reads the device's MAC address from the
 * launching intent and the saved password from preferences, then builds the file list, audio
 * player, decoder and GL renderer. It then sends the record list and get_record.cgi requests to
 * the native layer and registers callbacks with BridgeService and the playBack event channel. The
 * public fields are shared state that those listener objects can read and write. tfFile must be
 * set before startPlayback, which passes its name and size to NativeCaller. onDestroy stops
 * playback and audio before it unregisters the bridge callbacks.
 */
package ipcamera.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.SpUtils
import ipcamera.BridgeService
import ipcamera.adapter.TFFileListAdapter
import java.io.BufferedReader
import java.util.Locale
import camera.CameraEvents
import app.camera.device.TFFile
import vstc2.nativecaller.NativeCaller
import eventbus.LiveEventBus
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityVstcPlayBackTfBinding

class VstcPlayBackTfActivity : BaseBindingActivity<ActivityVstcPlayBackTfBinding>(VstcPlayBackTfActivityInflater) {
    /**
     * Created together in onCreate, where the decoder is built around the same player instance;
     * stopAudio stops and clears both.
     */
    var audioDecoder: audio.AudioDecoder? = null
    var audioPlayer: v4.AudioPlayer? = null
    var glRenderer: v4.GlRenderer? = null

    /**
     * Set true by startPlayback; setPlayState keeps it as the inverse of its pause argument.
     */
    var isPlaying: Boolean = false

    @JvmField
    var isSeeking: Boolean = false

    /**
     * Registered as the BridgeService playback interface in onCreate, then unregistered and nulled
     * in onDestroy.
     */
    var listener: PlayBackListener? = PlayBackListener(this)

    /**
     * Registered as the date-time interface in onCreate and cleared the same way in onDestroy.
     */
    var secondListener: com.bumptech.glide.DeviceSeekListener? = com.bumptech.glide.DeviceSeekListener(this, 14)

    /**
     * Started at the end of onCreate. Because it is lateinit, onDestroy checks isInitialized
     * before cancelling, in case onCreate did not get that far.
     */
    lateinit var timer: CountDownTimer

    @JvmField
    var macAddress: String? = null

    @JvmField
    var cameraPassword = "888888"

    @JvmField
    val fileAdapter = TFFileListAdapter()

    var isLoading: Boolean = false

    val recordMap: MutableMap<String, MutableList<TFFile>> = LinkedHashMap()

    val recordList: MutableList<String> = ArrayList()

    @JvmField
    var tfList: MutableList<TFFile> = ArrayList()

    /**
     * Must be assigned before startPlayback reads it, or the lateinit access throws.
     */
    lateinit var tfFile: TFFile
    var pageIndex: Int = 0

    var timeZoneId = "GMT+08:00"

    @JvmField
    var separator = " "

    /** Divides the seek bar position (0..10000) before it is sent as a playback fraction. */
    @JvmField
    var progressScale = 1f
    @JvmField
    var playRate = 1f

    @JvmField
    var touchX: Float = 0.0f

    @JvmField
    var touchY: Float = 0.0f

    val constraintSet: ConstraintSet = ConstraintSet()

    /**
     * Locks the activity so the decoder stop, player clear and native audio stop run as one step
     * against other code synchronized on it. A null decoder or player is skipped, but the native
     * call still runs.
     */
    fun stopAudio() {
        synchronized(this) {
            audioDecoder?.stop()
            audioPlayer?.clear()
            NativeCaller.PPPPStopAudio(macAddress)
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        TitleBarUtils.setTitleRes(this, R.string.camera_tf_card_video, null)
        TitleBarUtils.setBackListener(this, PlayBackTfClickListener(this, 0))
        TitleBarUtils.setRightTextRes(this, R.string.manage, PlayBackTfClickListener(this, 2))

        // A missing extra, or one that is not a DeviceBean, leaves macAddress null, and that null
        // is then passed to the native calls below.
        macAddress = when (val d = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean) {
            null -> null
            else -> d.macaddress
        }

        // Stored camera password, falls back to 888888
        cameraPassword = SpUtils.getString(null, "CameraPwd" + macAddress) ?: "888888"
        getBinding().rv.setLayoutManager(LinearLayoutManager(this));
        getBinding().rv.setAdapter(fileAdapter)
        // Constraints are taken from the layout resource, not from the live views.
        constraintSet.clone(this, R.layout.activity_vstc_play_back_tf);
        val player = v4.AudioPlayer()
        audioPlayer = player
        audioDecoder = audio.AudioDecoder(player)
        glRenderer = v4.GlRenderer(this.getBinding().glPlay)
        getBinding().glPlay.setRenderer(glRenderer)
        // Asks for the record list at pageIndex, then sends get_record.cgi with the stored
        // password filled into both credential pairs. Both requests go out before the
        // BridgeService interfaces are set.
        NativeCaller.PPPPGetSDCardRecordFileList(macAddress, pageIndex, 100);
        NativeCaller.TransferMessage(macAddress, "get_record.cgi?loginuse=admin&loginpas=" + cameraPassword + "&user=admin&pwd=" + cameraPassword , 1);
        BridgeService.setPlayBackInterface(listener);
        BridgeService.setDateTimeInterface(secondListener);

        setLoading(true)
        // One listener class is reused for each view, with a different integer code per view.
        getBinding().glPlay.setOnClickListener(PlayBackTfClickListener(this, 3))
        getBinding().ivFullscreen.setOnClickListener(PlayBackTfClickListener(this, 4))
        getBinding().ivPlayPause.setOnClickListener(PlayBackTfClickListener(this, 5))
        getBinding().sbPlay.setOnSeekBarChangeListener(PlayBackSeekBarListener(this, 0))
        getBinding().fabTime.setOnClickListener(PlayBackTfClickListener(this, 6))

        // These are two new PlayBackListener instances, not the listener field, so nulling that
        // field in onDestroy does not detach them from the adapter.
        fileAdapter.setOnItemClickListener(PlayBackListener(this))
        fileAdapter.setOnItemChildClickListener(PlayBackListener(this))
        timer = TimeoutCountDownTimer(this).start();

        // The observer is bound to this activity's lifecycle and only receives playBack events for
        // this MAC address.
        anetwork.channel.aidl.ResultCheckerShortcuts.deviceChannel(CameraEvents.playBack, macAddress, LiveEventBus.Default).observe(this, ObserverDispatcher(this, 1))
    }

    /**
     * Native playback and audio are stopped before the bridge interfaces are cleared.
     * super.onDestroy runs last.
     */
    public override fun onDestroy() {
        NativeCaller.StopPlayBack(macAddress);
        stopAudio();
        BridgeService.setPlayBackInterface(null);
        BridgeService.setDateTimeInterface(null);
        listener = null
        secondListener = null
        if (::timer.isInitialized) timer.cancel()
        super.onDestroy();
    }

    fun startPlayback(){
        isPlaying = true
        val macaddress: String? = macAddress
        val record_name: String? = tfFile.filename
        // A null size becomes 0.
        val record_pos: Long = (tfFile.size ?: 0).toLong()
        // Uses the external cache directory while storage is mounted and the internal cache
        // otherwise; the directory is created if it is absent.
        val dir: String? =
            if ("mounted" == Environment.getExternalStorageState()) this.getExternalCacheDir()
                .getPath() else getCacheDir().getPath()
        // Failures of mkdirs are ignored, and the path is passed on either way.
        try {
            val file: java.io.File = java.io.File(dir)
            if (!file.exists()) {
                file.mkdirs()
            }
        } catch (e: java.lang.Exception) {
        }
        // The SDK string is parsed to an Int. It is overridden to 24 when the lowercased brand
        // contains the given string.
        var currentapiVersion: Int = android.os.Build.VERSION.SDK.toInt()
        if (android.os.Build.BRAND.lowercase(Locale.getDefault()).contains("xiaomi")) {
            currentapiVersion = 24
        }
        // Total memory in GB, read once from /proc/meminfo
        if (v4.MemoryInfo.totalMemoryGb == 0f) {
            var arrayOfString: Array<String>
            try {
                val localBufferedReader: BufferedReader = BufferedReader(
                    java.io.FileReader("/proc/meminfo"),
                    8192
                )
                // Splits the first line on whitespace, for example "MemTotal: 3800000 kB" gives
                // ["MemTotal:", "3800000", "kB"]. Index 1 divided by 1000 twice gives 3.8.
                arrayOfString =
                    localBufferedReader.readLine().split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                for (num in arrayOfString) {
                }
                v4.MemoryInfo.totalMemoryGb = (arrayOfString[1].toInt() / 1000.0 / 1000.0).toFloat()
                localBufferedReader.close()
            } catch (e: java.io.IOException) {
            }
        }
        // Last argument is 1 with at least 2.8 GB of memory on API level 23 or higher
        NativeCaller.StartPlayBack(
            macaddress, record_name, 0, record_pos,
            dir, currentapiVersion, if (v4.MemoryInfo.totalMemoryGb >= 2.8 && android.os.Build.VERSION.SDK.toInt() >= 23) 1 else 0
        )
    }

    /**
     * A pause argument of true shows the play icon and clears isPlaying; false shows the stop icon
     * and sets it.
     */
    fun setPlayState(pause: Boolean) {
        if (pause) {
            getBinding().ivPlayPause.setImageResource(R.drawable.vstc_play_btn_dis)
        } else {
            getBinding().ivPlayPause.setImageResource(R.drawable.vstc_preview_stopplay_btn_dis)
        }
        isPlaying = !pause
    }

    companion object {
    }
}
