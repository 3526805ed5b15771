/*
 * Receives the result of a log upload started by LogUtils.uploadLog. On success, a crash upload
 * only clears the user's HAS_CRASH flag with no dialog. A manual upload instead shows a
 * non-cancelable dialog, whose message depends on whether a zip or a single day's text file was
 * sent. Errors go to NetClient.handleError, and both error and completion hide the loading
 * indicator.
 */
package com.utils

import android.content.Context
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.base.BaseApplication

class LogUploadCallback : ResultObserver<Any> {
    private val isZipped: Boolean
    private val isCrash: Boolean
    private val context: Context

    constructor(crash: Boolean, zipped: Boolean, context: Context) {
        this.context = context
        isZipped = zipped
        isCrash = crash
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBean: Any) {
        // The cast expects each emitted item to be a JsonResultBean. A failed check shows nothing
        // and leaves HAS_CRASH unchanged.
        if (ResultCheckerShortcuts.isSuccess(resultBean as JsonResultBean<*>, "resultBean", resultBean)) {
            if (isCrash) {
                SpUtils.putValue("HAS_CRASH", BaseApplication.getUserId(), false)
                return
            }
            if (isZipped) MaterialAlertDialogBuilder(context)
                .setCancelable(false)
                .setTitle(ApplicationHolder.application.getString(R.string.tip))
                .setMessage(R.string.date_log_bag_upload_success)
                .setPositiveButton(
                    ApplicationHolder.application.getString(R.string.is_yes),
                    DialogActionListener(0)
                )
                .create().show()
            else MaterialAlertDialogBuilder(context)
                .setCancelable(false)
                .setTitle(ApplicationHolder.application.getString(R.string.tip))
                .setMessage(R.string.date_log_upload_success)
                .setPositiveButton(
                    ApplicationHolder.application.getString(R.string.is_yes),
                    DialogActionListener(0)
                )
                .create().show()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        hideLoading()
    }

    override fun onComplete() {
        hideLoading()
    }
}
