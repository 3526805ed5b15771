/*
 * Copies a video file into the shared DCIM/<folderName> location. Below Android 10 it copies
 * straight into the public directory with file APIs and asks the media scanner to index the copy.
 * From Android 10 on, it inserts a MediaStore row marked pending, streams the bytes into it,
 * clears the pending flag, and deletes the source. Only that second path removes the source. Each
 * path returns the resulting File or null.
 */
package com.utils

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import zhy.iot.AppLinkUtils
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.nio.file.Files

object MediaSaver {
    @JvmStatic
    fun saveVideo(
        srcFilePath: String,
        folderName: String?,
        fileName: String?,
    ): File? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val externalStoragePublicDirectory =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val file = File(externalStoragePublicDirectory, "$folderName/$fileName")
            val path = file.path
            // A blank or whitespace-only source path returns null before anything is written. A
            // failed copy also returns null and skips the scan.
            val srcFile = if (StringUtils.isSpace(srcFilePath)) null else File(srcFilePath)
            val destFile = if (StringUtils.isSpace(path)) null else File(path)
            if (srcFile != null) {
                if (srcFile.isDirectory) {
                    if (!FileUtils.copy(srcFile, destFile)) return null
                } else {
                    if (!FileUtils.copy(srcFile, destFile)) return null
                }
            } else {
                return null
            }
            FileUtils.notifySystemToScan(file)
            return file
        } else {
            //保存文件到公共空间
            val contentValues = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                put(MediaStore.Video.Media.DATE_ADDED, AppLinkUtils.getServerTimeMillis())
                put(MediaStore.Video.Media.DATE_TAKEN, AppLinkUtils.getServerTimeMillis())
            }

            // 兼容Android 10
            val external =
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
                    // Uses internal storage's content URI when external storage is not mounted.
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else
                    MediaStore.Video.Media.INTERNAL_CONTENT_URI
            contentValues.apply {
                put(
                    MediaStore.Video.VideoColumns.RELATIVE_PATH,
                    "${Environment.DIRECTORY_DCIM}/$folderName"
                )
                // IS_PENDING 1 hides the entry from other apps until the update below sets it to
                // 0.
                put(MediaStore.Video.Media.IS_PENDING, 1)
            }
            // A null insert means no row was created, so there is nothing to clean up and null is
            // returned.
            val insertUri =
                Utils.getApp().contentResolver.insert(external, contentValues) ?: return null

            var outputStream: OutputStream? = null
            var savedFile: File? = null
            try {
                outputStream = Utils.getApp().contentResolver.openOutputStream(insertUri)
                Files.copy(File(srcFilePath).toPath(), outputStream)
                outputStream?.close()

                // clear() drops the earlier columns, so the update changes only IS_PENDING.
                contentValues.clear()
                contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
                Utils.getApp().contentResolver.update(insertUri, contentValues, null, null)
                savedFile = UriUtils.uri2File(insertUri)
                // The source is deleted only after the copy and the update have both completed.
                Files.delete(File(srcFilePath).toPath())
            } catch (e: Exception) {
                // On any failure the inserted row is removed, so no half-written entry remains in
                // the media store.
                Utils.getApp().contentResolver.delete(insertUri, null, null)
                e.printStackTrace()
            } finally {
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return savedFile
        }
    }
}
