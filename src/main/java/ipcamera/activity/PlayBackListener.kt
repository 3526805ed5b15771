/*
 * Listener set for the TF card playback screen. Tapping a file stops the current audio and
 * playback, makes that file the active one and starts playback and audio again. Tapping a child
 * view asks to delete the file, and picking an option swaps the list to that record group. Video
 * callbacks from the native layer either queue audio frames for the player or copy a YUV frame
 * into the GL renderer's buffers, update the seek bar and time text, and post a progress update to
 * the UI thread. The renderer, the audio player and the activity are locked wherever these paths
 * touch them.
 */
package ipcamera.activity

import android.text.format.DateFormat
import android.util.Log
import android.view.View
import camera.VideoDataCallback
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DialogActionListener
import v4.AudioFrame
import v4.AudioInfo
import vstc2.nativecaller.NativeCaller
import zhy.iot.R
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PlayBackListener(val activity: VstcPlayBackTfActivity) :
    OnOptionsSelectListener, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener, VideoDataCallback {

    /**
     * position indexes tfList directly, so it must match the adapter's current data. Confirming
     * passes it to MultiActionClickListener with action 0.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val context = activity
        val message = context.getString(
            R.string.camera_tf_file_del,
            context.tfList[position].filename
        )
        MaterialAlertDialogBuilder(context)
            .setCancelable(false)
            .setTitle(context.getString(R.string.tip))
            .setMessage(message)
            .setPositiveButton(
                context.getString(R.string.is_yes),
                MultiActionClickListener(context, position, 0)
            )
            .setNegativeButton(
                context.getString(R.string.is_cancel),
                DialogActionListener(2)
            )
            .create()
            .show()
    }

    /**
     * Audio and the old playback are stopped before tfFile changes. The player clear, the decoder
     * stop and the audio restart run under the activity's lock, so they cannot interleave with
     * other code that holds that lock.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val context = activity
        context.stopAudio()
        NativeCaller.StopPlayBack(context.macAddress)
        context.tfFile = context.tfList[position]
        val binding = context.getBinding()
        binding.f.setImageResource(R.drawable.vstc_preview_stopplay_btn_dis)
        context.startPlayback()
        context.getBinding().g.visibility = View.VISIBLE
        synchronized(context) {
            context.audioPlayer?.clear()
            context.audioDecoder?.stop()
            NativeCaller.PPPPStartAudio(context.macAddress)
        }
    }

    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        // options1 indexes recordList, and that value is the key into recordMap. A key missing
        // from the map throws at the non-null assertion.
        activity.tfList = activity.recordMap[activity.recordList[options1]]!!
        activity.fileAdapter.setNewData(activity.tfList)
    }

    override fun onVideoData(
        data: ByteArray?,
        type: Int,
        flag: Int,
        width: Int,
        height: Int,
        timestamp: Int,
        frameNo: Int,
        pos: Float,
        posLength: Float
    ) {
        val context = activity
        // Only type 1 is handled; every other type is ignored.
        if (type == 1) {
            // frameNo 6 is treated as audio. The data is wrapped with its flag and length and
            // queued on the player under the player's lock. It is dropped when there is no decoder
            // or the decoder is not playing.
            if (frameNo == 6) {
                data!!
                val decoder = context.audioDecoder
                if (decoder == null || !decoder.playing) {
                    return
                }
                val hdr = AudioInfo()
                hdr.flag = flag
                hdr.length = data.size
                val audioFrame = AudioFrame()
                audioFrame.header = hdr
                audioFrame.data = data
                val player = context.audioPlayer
                if (player != null) {
                    synchronized(player) {
                        player.frames.add(audioFrame)
                    }
                }
                return
            }
            // While the user is seeking, the bar is left alone. Both positions are scaled by
            // 10000, so pos 0.25 gives progress 2500.
            if (!context.isSeeking) {
                context.getBinding().i.progress = (pos * 10000).toInt()
                context.getBinding().i.secondaryProgress = (posLength * 10000).toInt()
                Log.d(
                    TAG,
                    "#pos = $pos cachePos = $posLength"
                )
            }

            // The timestamp is multiplied by 1000 to make milliseconds for the Calendar; 1000
            // becomes 1,000,000 ms, read in the activity's time zone.
            val temp = timestamp.toLong() * 1000
            val calendar =
                Calendar.getInstance(
                    TimeZone.getTimeZone(
                        context.timeZoneId
                    )
                ).apply {
                    timeInMillis = temp
                }
            val second = calendar[Calendar.SECOND]
            val dateFormat = DateFormat.getDateFormat(context)
            val locale = Locale.getDefault()
            val hourPattern = if (DateFormat.is24HourFormat(context)) {
                "HH:mm:ss"
            } else {
                "hh:mm:ss a"
            }
            val sdf = SimpleDateFormat(hourPattern, locale)
            // The date follows the device's date format and the time follows its 12 or 24 hour
            // setting. Lower-case markers are raised, so "03:05:09 pm" becomes "03:05:09 PM".
            val result = dateFormat.format(calendar.time) + "   " + sdf.format(
                calendar.time
            )
                .replace("am", "AM")
                .replace("pm", "PM")
            context.separator = result
            context.touchX = pos
            context.touchY = posLength

            Log.d(
                TAG,
                "temp = " + Date(temp).toString()
            )
            val renderer = context.glRenderer
            if (renderer != null) {
                synchronized(renderer) {
                    // A frame with zero width or height copies nothing and is only logged.
                    if (width != 0 && height != 0) {
                        // Buffers are reallocated only when the size changes. A 640x480 frame gets
                        // a 307200-byte Y buffer and 76800-byte U and V buffers.
                        if (width != renderer.width || height != renderer.height) {
                            renderer.width = width
                            renderer.height = height
                            renderer.yBuffer = ByteBuffer.allocate(width * height)
                            renderer.uBuffer = ByteBuffer.allocate(renderer.width * renderer.height / 4)
                            renderer.vBuffer = ByteBuffer.allocate(renderer.width * renderer.height / 4)
                        }
                        // data holds the planes in the order Y, U, V. For 640x480, Y covers bytes
                        // 0 to 307199, U starts at 307200 and V at 384000 (width*height*5/4). Each
                        // buffer is rewound after its put so that readers start at 0.
                        renderer.yBuffer?.apply {
                            position(0)
                            put(data, 0, renderer.width * renderer.height)
                            position(0)
                        }
                        renderer.uBuffer?.apply {
                            position(0)
                            put(
                                data,
                                renderer.width * renderer.height,
                                renderer.width * renderer.height / 4
                            )
                            position(0)
                        }
                        renderer.vBuffer?.apply {
                            position(0)
                            put(
                                data,
                                renderer.width * renderer.height * 5 / 4,
                                renderer.width * renderer.height / 4
                            )
                            position(0)
                        }
                        renderer.dirty = false
                    } else {
                        Log.d("writesample", "invalid param")
                    }
                }
            }
            // The progress update is posted for every type-1 frame that is not audio, even when
            // there is no renderer or the frame size is invalid.
            context.runOnUiThread(ProgressUpdateRunnable(pos, context, frameNo))
        }
    }

    companion object {
        private const val TAG = "PlayBackActivity"
    }
}
