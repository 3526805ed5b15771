/*
 * Feeds frames from VstcPlayActivity into the render thread's queue. A message with what 1 queues
 * the activity's current frameBuffer, first clearing the queue if the video size has changed.
 * Messages with what 1 or 2 mark the activity as connected.
 */
package ipcamera.activity

import android.os.Handler
import android.os.Message
import v4.VideoRenderThread

class PlayHandler(@JvmField val activity: VstcPlayActivity) : Handler() {
    override fun handleMessage(msg: Message) {
        if (msg.what == 1) {
            // With no playback thread the frame is dropped, but the connected flag below is still
            // set.
            val thread: VideoRenderThread? = activity.playbackThread
            if (thread != null) {
                val bytes = activity.frameBuffer
                val newWidth: Int = activity.videoWidth
                val newHeight: Int = activity.videoHeight
                val ringBuffer = thread.frameQueue
                // 尺寸变化时清空旧尺寸的帧
                if (thread.width > 0 && (thread.width != newWidth || thread.height != newHeight)) {
                    ringBuffer.clear()
                }
                thread.width = newWidth
                thread.height = newHeight
                // While the thread is paused, frames are not queued, yet width and height are
                // still updated. Trimming leaves room for one more frame: with maxQueueSize 3 and
                // 5 queued, two are polled, down to 3, and the offer makes 4.
                if (!thread.isPaused) {
                    // 积压帧数超过上限时丢弃最旧的帧
                    while (ringBuffer.size > thread.maxQueueSize) {
                        ringBuffer.poll()
                    }
                    ringBuffer.offer(bytes)
                }
            }
        }
        if (msg.what == 1 || msg.what == 2) {
            activity.isConnected = true
        }
    }
}
