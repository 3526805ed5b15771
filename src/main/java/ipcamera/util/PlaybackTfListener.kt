package ipcamera.util

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

/**
 * The day picker of the CameraV2 TF-card screen (PlayBackTfClickListener): the picked day's
 * recordings are listed.
 */
class PlaybackTfListener(private val activity: CameraV2PlayBackTfActivity) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        activity.dates.getOrNull(options1)?.let { activity.changeDir(it) }
    }
}
