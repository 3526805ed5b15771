package com.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import callback.CancelListener
import com.view.CommonProgressDialog
import zhy.iot.R

/**
 * Short messages (toasts) and the one loading dialog of the app, from any thread: both are shown
 * on the main thread, a new one replacing the one before.
 */
object ToastUtils {
    private val main = Handler(Looper.getMainLooper())
    private var toast: Toast? = null
    private var loading: CommonProgressDialog? = null

    @JvmStatic fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        main.post {
            toast?.cancel()
            toast = Toast.makeText(ApplicationHolder.application, text, Toast.LENGTH_SHORT).apply { show() }
        }
    }

    @JvmStatic fun show(resId: Int) = show(ApplicationHolder.application.getString(resId))
    @JvmStatic fun showToast(text: CharSequence?) = show(text)
    @JvmStatic fun showToast(resId: Int) = show(resId)

    @JvmStatic fun dismissToast() {
        main.post { toast?.cancel() }
    }

    /** Shows the loading dialog with [text] (the layout's own text when null); [cancel] is told when the user cancels it. */
    @JvmStatic @JvmOverloads fun showLoading(context: Context, text: String? = null, cancel: CancelListener? = null) {
        main.post {
            loading?.takeIf { it.isShowing }?.dismiss()
            loading = CommonProgressDialog(context, text ?: "").apply {
                CancelHandler.setListener(cancel)
                setOnCancelListener(DismissOnCancelListener())
                show()
                setCancelCallback(cancel)
            }
        }
    }

    @JvmStatic fun showCancelable(context: Context, text: String?, cancel: CancelListener?) = showLoading(context, text, cancel)
    @JvmStatic fun loading(context: Context) = showLoading(context)
    @JvmStatic fun loadingText(context: Context, text: String?) = showLoading(context, text)
    @JvmStatic fun loadingState(context: Context, text: String?, cancel: CancelListener?) = showLoading(context, text, cancel)

    /** Closes the loading dialog. */
    @JvmStatic fun dismiss() {
        main.post {
            try {
                loading?.takeIf { it.isShowing }?.dismiss()
            } catch (e: IllegalArgumentException) {
                // its window went with its activity
            }
            loading = null
        }
    }

    @JvmStatic fun hideLoading() = dismiss()
    @JvmStatic fun dismissLoading() = dismiss()
    @JvmStatic fun hide() = dismiss()

    /** Closes the loading dialog and the toast. */
    @JvmStatic fun cancel() {
        dismiss()
        dismissToast()
    }

    /** Closes the loading dialog and tells that the request failed. */
    @JvmStatic fun showError() {
        dismiss()
        show(R.string.net_loaddata_error)
    }
}

fun hideLoading() = ToastUtils.dismiss()

fun handleError() = ToastUtils.showError()
