/*
 * Keeps per-user, per-day text logs under the cache directory and uploads them. writeLog appends
 * stamped lines to log_<userId>/<yyyy-MM-dd>.txt. uploadLog first appends device and app details
 * to today's file and zips the user's whole folder. It then posts either the zip or only today's
 * file as a multipart request with a signed timestamp. Paths, names and dates come from server
 * time and the current user id, so a new user or day switches to a new file.
 */
package com.utils

import android.content.Context
import android.os.Build
import android.widget.Toast
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipOutputStream

object LogUtils {
    @JvmStatic
    fun getLogFile() = File(ApplicationHolder.application.cacheDir, "/log_${BaseApplication.getUserId()}/${formatTime(AppLinkUtils.getServerTimeMillis(), "yyyy-MM-dd")}.txt")

    @JvmStatic
    fun getUserLogFile() = File(
        ApplicationHolder.application.cacheDir,
        "/log_${BaseApplication.getUserId()}"
    )

    @JvmStatic
    fun uploadLog(mContext: Context, crash: Boolean) {
        val sb = StringBuilder()
        sb.append("\n| 【DEVICE INFO】 | \n")
        // Reflects over every declared field of Build. Static fields ignore the dummy Any()
        // receiver, and any field that cannot be read is skipped by the empty catch.
        val declaredFields = Build::class.java.declaredFields
        sb.append("\n| 【时间偏移量】 " + BaseApplication.getNetTime() + "| \n")
        for (field in declaredFields) {
            try {
                field.isAccessible = true
                sb.append(field.name + " " + field[Any()] + " \n")
            } catch (ignored: Exception) {
            }
        }
        sb.append("SDK_INT " + Build.VERSION.SDK_INT + "\n")

        sb.append("| 【APP INFO】 | \n")
        // If the package info lookup fails, only the install-time line is left out.
        try {
            val packageInfo = ApplicationHolder.application.packageManager
                .getPackageInfo(ApplicationHolder.application.packageName, 0)
            val date = formatTime(packageInfo.firstInstallTime, "yyyy-MM-dd HH:mm:ss")
            sb.append("FIRST_INSTALL_TIME: $date\n")
        } catch (ignored: Exception) {
        }
        sb.append("VERSION_NAME: 2.6.9\n")
        sb.append("VERSION_CODE: 92\n")
        // The device and app block is written before zipping, so the upload includes it.
        FileUtils.writeFile(getLogFile().getAbsolutePath(), sb.toString(), true)
        try {
            // If zipLogs returns false, the request carries only today's text file. If it throws,
            // the catch below stops the upload.
            val isZipped = zipLogs()
            val signedParams = SignedParams()
            signedParams.putParam("userid", BaseApplication.getUserId())
            // timestamp and sign are sent as plain-text parts. A map missing either key makes !!
            // throw, which lands in the catch.
            val signedParamsMap = signedParams.buildSignedParams()
             NetClient.getInstance().retrofit
                .create(IotApiService::class.java)
                .uploadAppLog(
                    BaseApplication.getUserId().toRequestBody("text/plain".toMediaTypeOrNull()),
                    signedParamsMap["timestamp"]!!.toRequestBody("text/plain".toMediaTypeOrNull()),
                    signedParamsMap["sign"]!!.toRequestBody("text/plain".toMediaTypeOrNull()),
                    if (isZipped)
                        MultipartBody.Part.createFormData(
                            "file",
                            "${if (crash) "crash" else "log"}_2.6.9_" +
                                    formatTime(
                                        AppLinkUtils.getServerTimeMillis(),
                                        "yyyy-MM-dd HH:mm:ss"
                                    ) + "_${BaseApplication.getUserId()}.zip",
                            File(
                                ApplicationHolder.application.cacheDir,
                                "/log_${BaseApplication.getUserId()}.zip"
                            ).asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        )
                    else
                        MultipartBody.Part.createFormData(
                            "file",
                            "${formatTime(AppLinkUtils.getServerTimeMillis(), "yyyy-MM-dd")}.txt",
                            getLogFile().asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LogUploadCallback(crash, isZipped, mContext))

        } catch (e: Exception) {
            // Any failure while zipping or building the request hides the loading indicator and
            // tells the user; nothing is uploaded.
            hideLoading()
            Toast.makeText(mContext, "Log upload failed", Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic fun write(text: String?) = writeLog(text)
    /**
     * Both write and toHIoTToast only delegate to writeLog.
     */
    @JvmStatic fun toHIoTToast(text: String?) = writeLog(text)

    @JvmStatic
    fun writeLog(text: String?) {
        // Null text is ignored. Each entry is "HH:mm:ss | pid-tid | text", and no line break is
        // added, so entries run together unless the text carries one.
        text?.let {
            FileUtils.writeFile(
                getLogFile().absolutePath, "${formatTime(
                    AppLinkUtils.getServerTimeMillis(),
                    "HH:mm:ss"
                )} | " +
                        "${android.os.Process.myPid()}-${android.os.Process.myTid()} | $text",
                true
            )
            // While the socket page (SocketActivity) is open it shows each new line as well.
            if (BaseApplication.initialized) eventbus.LiveEventBus.get("DebugMode").post(it)
        }
    }

    // Zips the user's log directory into log_<userId>.zip in the cache dir
    @JvmStatic
    @Throws(IOException::class)
    fun zipLogs(): Boolean {
        // The zip is written beside the log directory rather than inside it, so it never contains
        // itself.
        val zipFileSrc: String = File(
            ApplicationHolder.application.cacheDir, "/log_${BaseApplication.getUserId()}"
        ).absolutePath
        val zipFileDest: String = File(
            ApplicationHolder.application.cacheDir, "/log_${BaseApplication.getUserId()}.zip"
        ).absolutePath
        val srcDir = if (zipFileSrc.isBlank()) null else File(zipFileSrc)
        val destFile = if (zipFileDest.isBlank()) null else File(zipFileDest)
        if (srcDir == null || destFile == null) return false
        // use closes the stream even when an exception is thrown. The result is whatever
        // ZipUtils.addToZip reports for the directory with an empty entry prefix.
        ZipOutputStream(FileOutputStream(destFile)).use { zipOutputStream ->
            return ZipUtils.addToZip(srcDir, "", zipOutputStream)
        }
    }
}
