/*
 * Takes the result of an image compression step and passes the compressed file to the UCrop
 * cropper. On success, the compressed file is exposed through the app's FileProvider, a new cache
 * file is prepared as the crop target, and a square JPEG crop is started for result from the
 * activity. On a compression error or a missing file, a toast is shown and no crop starts.
 */
package app.iot.activity

import android.graphics.Bitmap
import androidx.core.content.FileProvider
import com.utils.FileUtils
import com.yalantis.ucrop.UCrop
import compress.FileCallback
import java.io.File
import zhy.iot.R
import zhy.iot.base.BaseApplication

class AvatarPickCallback(private val activity: AccountEditActivity) : FileCallback {
    override fun onError(why: String?) {
        activity.showToastRes(R.string.pic_zip_fail)
    }

    override fun onSuccess(endList: String?, file: File?) {
        val uri = file?.let {
            FileProvider.getUriForFile(
                activity, "${activity.packageName}.provider",
                it
            )
        }
        if (uri == null) {
            activity.showToastRes(R.string.pic_get_zip_file_fail)
            return
        }

        // The name carries the current time in milliseconds, so each crop gets its own target
        // under the user's image folder instead of overwriting an earlier avatar.
        val destinationFile = File(
            activity.application.cacheDir,
            "/image_${BaseApplication.userId}/avatar_${System.currentTimeMillis()}.JPEG"
        )
        FileUtils.createDirs(destinationFile.path)
        val destinationUri =
            FileProvider.getUriForFile(
                activity, "${activity.packageName}.provider",
                destinationFile
            )
        // UCrop.start launches the crop screen for result, so the cropped image comes back through
        // the activity's result callback.
        UCrop.of(uri, destinationUri)
            .withOptions(UCrop.Options().apply {
                setCompressionFormat(Bitmap.CompressFormat.JPEG)
                setCompressionQuality(80)
                withAspectRatio(1f, 1f)
            }).start(activity)
    }
}
