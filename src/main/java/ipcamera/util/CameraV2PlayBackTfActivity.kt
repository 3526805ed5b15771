/*
 * Lists the recorded video files on a camera's TF card and plays the chosen one into a
 * TextureView. On create, a CameraV2Manager worker task logs in and sends a CGI listing request.
 * It then collects the paged replies through a future registered in CameraV2Manager.commandWaiters
 * and hands the list to the adapter on the UI thread. Playback needs both a selected file and an
 * available surface, so the texture callbacks and onStart each call startPlayback again when a
 * file is selected and no handle is open. playbackHandle marks an open stream; stopPlayback clears
 * it before queueing the close on the worker thread.
 */
package ipcamera.util

import android.content.pm.ActivityInfo
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.SpUtils
import app.camera.device.TFFile
import ipcamera.adapter.TFFileListAdapter
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityCameraV2PlayBackTfBinding
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * TF卡视频回放 — TextureView 播放TF卡录像
 */
class CameraV2PlayBackTfActivity : BaseBindingActivity<ActivityCameraV2PlayBackTfBinding>(ActivityCameraV2PlayBackTfBinding::inflate), TextureView.SurfaceTextureListener {

    /**
     * Written only by the texture callbacks; startPlayback reads surface later on the CameraV2Manager
     * worker thread.
     */
    @JvmField
    var surfaceAvailable = false
    /**
     * Created from the SurfaceTexture when it becomes available and released on the worker thread
     * when it is destroyed; null while no texture exists.
     */
    @JvmField
    var surface: Surface? = null
    /**
     * Decides what the play/pause button does; startPlayback sets it true before any stream
     * exists, and stopPlayback or updatePlayButton(true) set it false.
     */
    var playing = false

    @JvmField
    var macAddress: String? = null
    /**
     * Used when no password is stored for this MAC address; ensureLoggedIn logs in with it.
     */
    @JvmField
    var password: String = "888888"
    val fileAdapter = TFFileListAdapter()
    /**
     * The list the adapter shows; item clicks index into it, so it is replaced together with each
     * setNewData call.
     */
    var currentFiles: List<TFFile> = mutableListOf()
    val files: MutableList<TFFile> = mutableListOf()
    var selectedFile: TFFile? = null
    /**
     * Listings fetched by changeDir, keyed by directory; read instead of the network when the
     * first login failed.
     */
    var dirCache = linkedMapOf<String, List<TFFile>>()
    var currentDir: String? = null
    /** The record folders (days, yyyyMMdd) when the card lists by date; see isDateMode. */
    val dates: MutableList<String> = mutableListOf()
    var isDateMode = false
    @JvmField
    var supportRecordHead = 0
    var editMode = false

    // 在整个 Activity 生命周期内注册的命令监听
    private var commandListener: ((Int, Map<String, String>) -> Unit)? = null

    @JvmField
    var playbackHandle = 0L

    val constraintSet = ConstraintSet()
    private var connected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setTitleRes(this, R.string.camera_tf_card_video, null)
        TitleBarUtils.setBackListener(this, PlayBackTfClickListener(this, 0))
        TitleBarUtils.setRightTextRes(this, R.string.manage, PlayBackTfClickListener(this, 1))
        val bean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        macAddress = bean?.macaddress
        // The key is "CameraPwd" plus the MAC address, so with no DeviceBean extra it ends in
        // "null".
        password = SpUtils.getString(null, "CameraPwd$macAddress") ?: "888888"
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = fileAdapter
        constraintSet.clone(this, R.layout.activity_camera_v2_play_back_tf)

        binding.glPlay.surfaceTextureListener = this
        binding.glPlay.setOnClickListener {
            // Tapping the video toggles the seek bar, which starts hidden.
            binding.sbPlay.visibility = if (binding.sbPlay.getVisibility() == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.ivFullscreen.setOnClickListener {
            // Any orientation other than landscape, including the unspecified default, switches to
            // landscape first.
            requestedOrientation = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        binding.ivPlayPause.setOnClickListener {
            // stopPlayback returns early when no handle is open, so updatePlayButton(true) is what
            // resets playing in that case.
            if (playing) {
                stopPlayback()
                updatePlayButton(true)
            } else startPlayback()
        }
        binding.sbPlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.sbPlay.setVisibility(View.GONE)
        binding.fabTime.setOnClickListener { binding.fabTime.isSelected = !binding.fabTime.isSelected }

        // A tap stops whatever is playing, then plays the tapped file; the delete icon (in delete
        // mode) asks before the file is deleted on the card.
        fileAdapter.setOnItemClickListener { _, _, position ->
            val file = currentFiles.getOrNull(position) ?: return@setOnItemClickListener
            stopPlayback()
            selectedFile = file
            startPlayback()
        }
        fileAdapter.setOnItemChildClickListener(ItemClickListener(this))

        // A no-op listener is installed; its identity is kept so onDestroy clears CameraV2Manager's
        // listener only if it is still this one.
        val listener: (Int, Map<String, String>) -> Unit = { _, _ -> }
        commandListener = listener
        CameraV2Manager.commandListener = listener

        setLoading(true)
        CameraV2Manager.execute(Runnable {
            // Kept so changeDir can choose between the cache and a network listing.
            connected = ensureLoggedIn()
            if (connected) {
                files.clear()
                files.addAll(getRecordFiles("/mnt/sd/sdcard/record/"))
            }
            runOnUiThread {
                setLoading(false)
                // After a failed login files stays empty, and ensureLoggedIn has already queued
                // finish.
                currentFiles = files
                fileAdapter.setNewData(files)
            }
        })
    }

    fun ensureLoggedIn(): Boolean {
        if (CameraV2Manager.isLoggedIn()) return true
        // A missing MAC address is sent as an empty string; on failure the UI thread hides loading
        // and closes the activity.
        return CameraV2Manager.login(macAddress ?: "", password).isSuccess().also {
            if (!it) runOnUiThread {
                setLoading(false)
                finish()
            }
        }
    }

    // ── 播放 ──
    fun startPlayback() {
        val file = selectedFile ?: return
        val filename = file.filename ?: return
        // A file with no size is played with size 0.
        val size = (file.size ?: 0).toLong()
        // Flips to true at once; StartPlaybackTask waits for a surface and reports failures.
        playing = true
        updatePlayButton(false)
        // Login, the player for the TF card and the playback command run on the worker thread;
        // a failure is reported by ConnectFailRunnable.
        CameraV2Manager.execute(StartPlaybackTask(this, size, filename))
    }

    private fun stopPlayback() {
        val h = playbackHandle
        if (h == 0L) return
        // Clearing the handle before queueing closeStream makes a second call, such as onStop
        // followed by onDestroy, return early instead of closing the same handle twice.
        playbackHandle = 0L
        playing = false
        CameraV2Manager.execute(Runnable {
            CameraV2Manager.closeStream(h)
        })
    }

    fun updatePlayButton(paused: Boolean) {
        binding.ivPlayPause.setImageResource(if (paused) R.drawable.vstc_play_btn_dis else R.drawable.vstc_preview_stopplay_btn_dis)
        // Keeps playing in step with the icon: the play icon means not playing.
        playing = !paused
    }

    fun getRecordFiles(dirName: String): List<TFFile> {
        val list = mutableListOf<TFFile>()
        // If the request cannot be sent, an empty list is returned without waiting.
        if (!CameraV2Manager.sendCgi("get_record_file.cgi?GetType=file&dirname=$dirName&")) return list
        // At most 100 reply pages are read, one wait per iteration.
        for (page in 0 until 100) {
            // 等待 cmd=24583 的响应，最多 8 秒
            var f: Map<String, String>? = null
            if (CameraV2Manager.isLoggedIn() && CameraV2Manager.sessionHandle != 0L) {
                val future = CompletableFuture<Map<String, String>>()
                val waiter = FutureHolder(future)
                // The waiter is registered before get so the reply can complete it; finally
                // removes it so a timed-out waiter does not stay in the list.
                CameraV2Manager.commandWaiters.add(waiter)
                try {
                    f = future.get(8000L, TimeUnit.MILLISECONDS)
                    CameraV2Manager.log("waitCommand: \u6536\u5230\u54cd\u5e94 cmd=24583 \u2014 ${f?.size ?: 0} \u4e2a\u5b57\u6bb5")
                } catch (e: Exception) {
                    f = null
                    CameraV2Manager.log("waitCommand: \u8d85\u65f6\u6216\u5f02\u5e38 cmd=24583 \u2014 $e")
                } finally {
                    CameraV2Manager.commandWaiters.remove(waiter)
                }
            } else {
                CameraV2Manager.log("waitCommand: \u672a\u8fde\u63a5")
            }
            // A timeout, no session or a result other than "0" ends the listing, keeping entries
            // from earlier pages.
            if (f == null || f["result"] != "0") return list
            if ("1" == f["support_record_head"]) supportRecordHead = 1
            // The count comes from record_filenum, else record_num0, else 0, in which case the
            // page adds nothing.
            val num = f["record_filenum"]?.toIntOrNull() ?: f["record_num0"]?.toIntOrNull() ?: 0
            for (i in 0 until num) {
                // Names and sizes may arrive under either key form; an index with no name is
                // skipped.
                val temp = f["record_name[$i]"] ?: f["record_name0[$i]"] ?: continue
                val tempSize = f["record_size[$i]"] ?: f["record_size0[$i]"]
                val size = tempSize?.toIntOrNull() ?: 0
                // Names shorter than 18 characters are dropped; with a count of 3 and one
                // 10-character name, two files are added.
                if (temp.length < 18) continue
                list.add(TFFile(macAddress, temp, size))
            }
            // Page numbers are compared as strings; current_page "2" with totol_page "2" returns
            // after that page, and a missing key ends the listing.
            if (f["current_page"] == null || f["totol_page"] == null) return list
            if (f["current_page"] == f["totol_page"]) return list
        }
        return list
    }

    fun changeDir(dirName: String) {
        currentDir = dirName
        if (!connected) {
            // Offline, the cached listing for that directory is shown, or an empty list if none
            // was fetched.
            currentFiles = dirCache[dirName] ?: mutableListOf()
            fileAdapter.setNewData(currentFiles)
            return
        }
        setLoading(true)
        CameraV2Manager.execute(Runnable {
            val list = getRecordFiles(dirName)
            dirCache[dirName] = list
            runOnUiThread {
                setLoading(false)
                currentFiles = list
                fileAdapter.setNewData(list)
            }
        })
    }

    // ── 生命周期 ──
    override fun onStart() {
        super.onStart()
        // Restarts playback that onStop stopped, but only once a surface exists.
        if (selectedFile != null && playbackHandle == 0L && surfaceAvailable) {
            startPlayback()
        }
    }

    override fun onStop() {
        stopPlayback()
        super.onStop()
    }

    override fun onDestroy() {
        val listener = commandListener
        // Cleared only if no other listener has replaced this one since onCreate.
        if (listener != null && CameraV2Manager.commandListener === listener) {
            CameraV2Manager.commandListener = null
        }
        commandListener = null
        stopPlayback()
        super.onDestroy()
    }

    // ── Surface ──
    override fun onSurfaceTextureAvailable(st: SurfaceTexture, w: Int, h: Int) {
        surfaceAvailable = true; surface = Surface(st)
        // Plays a file that was selected before the surface existed.
        if (selectedFile != null && playbackHandle == 0L) startPlayback()
    }
    override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
        val s = surface
        surfaceAvailable = false; surface = null; stopPlayback()
        // The Surface is released on the worker thread; returning true lets the TextureView
        // release the SurfaceTexture.
        CameraV2Manager.execute(Runnable { s?.release() })
        return true
    }
    override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, w: Int, h: Int) {}
    override fun onSurfaceTextureUpdated(st: SurfaceTexture) {}

    companion object
}
