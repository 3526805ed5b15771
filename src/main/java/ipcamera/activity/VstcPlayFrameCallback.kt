package ipcamera.activity

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.Environment
import camera.CameraEvents
import com.jeremyliao.liveeventbus.LiveEventBus
import ipcamera.BridgeService
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import v4.AudioFrame
import v4.AudioInfo

/**
 * Takes the live frames and audio of the play screen's camera from the SDK: each frame goes to
 * the render thread through PlayHandler (message 1), the first one announces that the picture is
 * up (CameraEvents.CONNECT_STATE) and enables the screen's controls, a requested capture saves it
 * as a JPEG, and audio blocks are queued for playing while sound is on.
 */
class VstcPlayFrameCallback(private val activity: VstcPlayActivity) : BridgeService.PlayInterface {

    override fun onVideoData(did: String?, yuv: ByteArray?, type: Int, size: Int, width: Int, height: Int, timestamp: Int) {
        if (yuv == null || width <= 0 || height <= 0 || did != activity.deviceMac) return
        activity.frameBuffer = yuv
        activity.videoWidth = width
        activity.videoHeight = height
        if (activity.isFirstLoad) {
            activity.isFirstLoad = false
            LiveEventBus.get<Any?>(CameraEvents.CONNECT_STATE + did).post(null)
            activity.runOnUiThread { activity.setControlsEnabled(true) }
        }
        if (activity.captureRequested) {
            activity.captureRequested = false
            val file = saveJpeg(yuv, width, height)
            activity.runOnUiThread(CaptureToastRunnable(file, activity, 0))
        }
        activity.messageHandler.sendEmptyMessage(1)
    }

    override fun onAudioData(did: String?, pcm: ByteArray?, length: Int) {
        if (pcm == null || !activity.audioEnabled || did != activity.deviceMac) return
        val player = activity.audioRecorder ?: return
        val frame = AudioFrame()
        frame.header = AudioInfo().also { it.length = minOf(length, pcm.size) }
        frame.data = pcm
        synchronized(player) {
            player.frames.add(frame)
        }
    }

    /** YUV420 planar to NV21, then JPEG in the app's pictures folder; null when it fails. */
    private fun saveJpeg(yuv: ByteArray, width: Int, height: Int): File? {
        val frameSize = width * height
        if (yuv.size < frameSize * 3 / 2) return null
        val nv21 = ByteArray(frameSize * 3 / 2)
        System.arraycopy(yuv, 0, nv21, 0, frameSize)
        val quarter = frameSize / 4
        for (i in 0 until quarter) {
            nv21[frameSize + 2 * i] = yuv[frameSize + quarter + i]
            nv21[frameSize + 2 * i + 1] = yuv[frameSize + i]
        }
        return try {
            val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.filesDir
            val file = File(dir, "${activity.deviceMac}_${SimpleDateFormat("yyyyMMddHHmmss").format(Date())}.jpg")
            FileOutputStream(file).use {
                YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(Rect(0, 0, width, height), 90, it)
            }
            file
        } catch (e: Exception) {
            null
        }
    }
}
