/*
 * Turns a recording into an MP4. AppPlayerApi.save writes the channel's data to imageFile, and
 * only when that returns 0 does saveMP4 convert it into videoFile; otherwise the BooleanRef stays
 * false. imageFile is deleted either way, and the ref is handed to a runnable posted to the UI
 * thread.
 */
package ipcamera.util

import android.util.Log
import com.lorbevex.AppPlayerApi
import java.io.File
import kotlin.jvm.internal.Ref

class SaveVideoTask(val handle: Long, val imageFile: File, val channel: Int, val videoFile: File, val activity: CameraV2PlayActivity) : () -> Any? {

    override fun invoke(): Any {
        val ret = AppPlayerApi.save(handle, imageFile.absolutePath, channel, 0)
        val ret2 = Ref.BooleanRef()
        if (ret == 0) {
            ret2.element = AppPlayerApi.saveMP4(imageFile.absolutePath, videoFile.absolutePath, 0, 0, 0, 8000)
        }
        Log.d("CameraV2Play", android.support.v4.media.intPairBuilder(ret, "videoRecord save ret=", channel, " range=[", ",0] saveMP4=").append(ret2.element).toString())
        imageFile.delete()
        activity.runOnUiThread(androidx.media3.common.util.UiResultRunnable(ret2, 9, videoFile, activity))
        return Unit
    }
}
