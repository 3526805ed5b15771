/*
 * Saves a captured picture into the shared DCIM/Camera folder and reports the outcome with a toast
 * on CameraV2PlayActivity. Below Android Q it copies sourceFile there with FileUtils and asks the
 * media scanner to index the copy, leaving the source in place. From Q on it inserts a pending
 * MediaStore image row, streams the file into it, deletes the source, then clears the pending
 * flag; a failure removes the row. When shouldSave is false or the source is missing, nothing is
 * saved and the failure toast is shown.
 */
package ipcamera.util

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.nio.file.Files
import zhy.iot.AppLinkUtils
import zhy.iot.R

class SavePictureTask(val shouldSave: Boolean, val sourceFile: File, val fileName: String, val activity: CameraV2PlayActivity) : Runnable {

    override fun run() {
        // outUrl stays null on every path that does not save, which selects the failure toast at
        // the end.
        var outUrl: File? = null
        if (shouldSave && sourceFile.exists()) {
            val str1 = sourceFile.absolutePath
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val dirPictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                val dstFile = File(dirPictures, androidx.compose.ui.graphics.vector.CommandJoiner.join("Camera/", fileName))
                val dstPath = "${dstFile.path}"
                if (!StringUtils.isSpace(str1)) {
                    val srcFile = File(str1)
                    // This shadows the outer dstFile and is null only for a blank path. Both
                    // branches below make the same copy call.
                    val dstFile = if (!StringUtils.isSpace(dstPath)) File(dstPath) else null
                    if (srcFile.isDirectory) {
                        FileUtils.copy(srcFile, dstFile)
                    } else {
                        FileUtils.copy(srcFile, dstFile)
                    }
                }
                // apply returns the outer destination file itself after asking the system to scan
                // it.
                outUrl = dstFile.apply { FileUtils.notifySystemToScan(this) }
            } else {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                values.put(MediaStore.MediaColumns.DATE_ADDED, AppLinkUtils.getServerTimeMillis())
                values.put(MediaStore.MediaColumns.DATE_TAKEN, AppLinkUtils.getServerTimeMillis())
                // Picks the external volume only when storage is mounted. IS_PENDING 1 keeps the
                // row hidden from other apps until it is cleared below. A null row from insert
                // skips the write and leads to the failure toast.
                val insertUri = (if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.INTERNAL_CONTENT_URI).let {
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera")
                    values.put(MediaStore.MediaColumns.IS_PENDING, 1)
                    Utils.getApp().contentResolver.insert(it, values)
                }
                insertUri?.let {
                    var stream: OutputStream? = null
                    try {
                        stream = Utils.getApp().contentResolver.openOutputStream(it)
                        // A null stream from openOutputStream makes this throw, and the catch then
                        // deletes the row.
                        Files.copy(File(str1).toPath(), stream)
                        // The source is deleted only after a complete copy, so on this path the
                        // picture then lives only in MediaStore.
                        Files.delete(File(str1).toPath())
                        values.clear()
                        // values is cleared first, so the update changes only IS_PENDING, which
                        // publishes the row.
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        Utils.getApp().contentResolver.update(it, values, null, null)
                        outUrl = UriUtils.uri2File(it)
                    } catch (e: Exception) {
                        // Any failure in the try removes the row. If only the source delete
                        // failed, the source stays and the written copy is removed.
                        Utils.getApp().contentResolver.delete(it, null, null)
                        e.printStackTrace()
                    } finally {
                        // The stream is closed on every path, and a failing close is only printed.
                        if (stream != null) {
                            try {
                                stream.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
        outUrl?.let {
            activity.showToast(activity.getString(R.string.ptz_takepic_ok, it.absolutePath))
        } ?: run {
            activity.showToastRes(R.string.ptz_takepic_fail)
        }
    }
}
