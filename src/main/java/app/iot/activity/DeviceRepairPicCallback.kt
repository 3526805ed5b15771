/*
 * Receives a compressed repair photo. A returned file is appended to the activity's images by its
 * local path and the list is refreshed. A null file or an error both show the compression-failure
 * toast.
 */
package app.iot.activity

import compress.FileCallback
import zhy.iot.R
import java.io.File

class DeviceRepairPicCallback(private val activity: DeviceRepairActivity) : FileCallback {
    override fun onSuccess(tag: String?, file: File?) {
        if (file != null) {
            activity.images.add(DeviceRepairActivity.ImageItem(localPath = file.absolutePath))

            activity.refreshImages()
        } else {
            activity.showToastRes(R.string.pic_zip_fail)
        }
    }

    override fun onError(tag: String?) {
        activity.showToastRes(R.string.pic_zip_fail)
    }
}
