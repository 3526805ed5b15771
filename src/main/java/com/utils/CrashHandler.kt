/*
 * Records an uncaught exception in the app log file and sets a per-user crash flag. It then passes
 * the exception on to the handler stored in defaultHandler, if one was set.
 */
package com.utils

import android.util.Log
import zhy.iot.base.BaseApplication

class CrashHandler : Thread.UncaughtExceptionHandler {
    @JvmField
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val userId = BaseApplication.getUserId()
        Log.e("CrashHandler","userId:" + userId+", uncaughtException:" + throwable + ", from thread:" + thread.name)
        // The header line shows the outer throwable, but the listed frames come from its direct
        // cause when there is one, so a wrapped exception shows where it began.
        var stackTrace = throwable.stackTrace
        // Prefer the cause's stack trace when there is one
        val cause = throwable.cause
        if (cause != null) {
            stackTrace = cause.stackTrace
        }
        val ste = StringBuilder().apply {
            append("【Crash Detail】\n").append(throwable.toString() + " \n")
            for (i in stackTrace.indices) {
                append(" at " + stackTrace[i] + "\n")
            }
            append("【Crash End】\n")
        }.toString()
        LogUtils.writeLog(ste)
        // Sets HAS_CRASH for this user. LogUploadCallback clears it after a crash upload succeeds.
        SpUtils.putValue("HAS_CRASH", BaseApplication.getUserId(), true)
        if (defaultHandler != null) {
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }
}
