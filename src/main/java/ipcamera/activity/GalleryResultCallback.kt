package ipcamera.activity

import androidx.lifecycle.Observer
import com.socks.library.KLog

/**
 * Observer of the camera's answers to the alarm-push settings on the settings screen (kind 3 for
 * the batch push, 4 for the single push); the settings themselves are kept by the cloud, so the
 * answers are only logged.
 */
class GalleryResultCallback(private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        KLog.e("zhyApp", "push callback $kind: $value")
    }
}
