/*
 * Serves as the WebChromeClient for four WebView activities, with mode choosing the host: 0 is
 * DeviceSettingWebActivity, 1 is QLWebActivity, 2 is WebActivity and any other value is
 * WebForReadActivity. Callbacks cast the activity to the type for their mode, so a mismatched mode
 * throws ClassCastException at the first cast. Console messages are logged and permission requests
 * go to a confirm dialog. Progress of 80 or more hides the loader, and page titles replace an
 * empty fixed title. File-chooser requests are claimed for modes 0 and 2 and passed to the base
 * class otherwise.
 */
package zhy.iot.web

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.safframework.log.L
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity

class WebChromeHandler(val activity: BaseBindingActivity<*>,val mode: Int): WebChromeClient(){
    /**
     * Every mode logs line, level, text and source the same way; a null message prints each field
     * as null, and the base result is returned.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        when(mode) {
            0-> {
                var lineNumber = consoleMessage?.lineNumber()
                var level = consoleMessage?.messageLevel()
                var message = consoleMessage?.message()
                var sourceId = consoleMessage?.sourceId()
                L.e("consoleMessage: "+lineNumber + " " + level + " " + message + " " + sourceId)
                return super.onConsoleMessage(consoleMessage)
            }
            1->{
                var lineNumber = consoleMessage?.lineNumber()
                var level = consoleMessage?.messageLevel()
                var message = consoleMessage?.message()
                var sourceId = consoleMessage?.sourceId()
                L.e("consoleMessage: "+lineNumber + " " + level + " " + message + " " + sourceId)
                return super.onConsoleMessage(consoleMessage)
            }
            2->{
                var lineNumber = consoleMessage?.lineNumber()
                var level = consoleMessage?.messageLevel()
                var message = consoleMessage?.message()
                var sourceId = consoleMessage?.sourceId()
                L.e("consoleMessage: "+lineNumber + " " + level + " " + message + " " + sourceId)
                return super.onConsoleMessage(consoleMessage)
            }
            else ->{
                var lineNumber = consoleMessage?.lineNumber()
                var level = consoleMessage?.messageLevel()
                var message = consoleMessage?.message()
                var sourceId = consoleMessage?.sourceId()
                L.e("consoleMessage: "+lineNumber + " " + level + " " + message + " " + sourceId)
                return super.onConsoleMessage(consoleMessage)
            }
        }

    }

    /**
     * Runs when page script closes its window; the host activity for the mode is finished after
     * the base call.
     */
    override fun onCloseWindow(window: WebView?) {
        when(mode) {
            0 ->{
                super.onCloseWindow(window)
                (activity as DeviceSettingWebActivity).finish()
            }
            1 ->{
                super.onCloseWindow(window)
                (activity as QLWebActivity).finish()
            }

            2 ->{
                super.onCloseWindow(window)
                (activity as WebActivity).finish()
            }
            else ->{
                super.onCloseWindow(window)
                (activity as WebForReadActivity).finish()
            }
        }
    }


    /**
     * Every mode logs the requested resources and origin, then asks the user through askGrant.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        when(mode) {
            0 ->{
                L.e("onPermissionRequest " + request.resources + " " + request.origin)
                askGrant(request)
            }
            1 ->{
                L.e("onPermissionRequest " + request.resources + " " + request.origin)
                askGrant(request)
            }
            2 ->{
                L.e("onPermissionRequest " + request.resources + " " + request.origin)
                askGrant(request)
            }
            else ->{
                L.e("onPermissionRequest " + request.resources + " " + request.origin)
                askGrant(request)
            }
        }

    }

    /**
     * Grants exactly the requested resources on OK. Cancel, or dismissing the dialog, denies them,
     * so the request is answered whichever way the dialog ends.
     */
    private fun askGrant(request: PermissionRequest) {
        // The message shows the origin and then one resource per line, for example the origin
        // followed by android.webkit.resource.VIDEO_CAPTURE.
        MaterialAlertDialogBuilder(activity).setTitle(R.string.get_permission)
            .setMessage(request.origin.toString() + "\n" + request.resources.joinToString("\n"))
            .setPositiveButton(android.R.string.ok) { _, _ -> request.grant(request.resources) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> request.deny() }
            .setOnCancelListener { request.deny() }
            .show()
    }

    // 监听 web加载进度
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        when(mode) {
            0 ->{
                // Threshold example: at 79 the loader stays and at 80 it is hidden; nothing in
                // this class shows it again, so later lower values change nothing.
                super.onProgressChanged(view, newProgress)
                // 进度达到 80 时 隐藏进度条
                if (newProgress >= 80) {
                    (activity as DeviceSettingWebActivity).setLoading(false)
                }
            }
            1 ->{
                super.onProgressChanged(view, newProgress)
                // 进度达到 80 时 隐藏进度条
                if (newProgress >= 80) {
                    (activity as QLWebActivity).setLoading(false)
                }
            }
            2 ->{
                super.onProgressChanged(view, newProgress)
                // 进度达到 80 时 隐藏进度条
                if (newProgress >= 80) {
                    (activity as WebActivity).setLoading(false)
                }
            }
            else ->{
                super.onProgressChanged(view, newProgress)
                // 进度达到 80 时 隐藏进度条
                if (newProgress >= 80) {
                    (activity as WebForReadActivity).setLoading(false)
                }
            }
        }

    }

    // 将 网站 > title 设置给自己定义的 title
    override fun onReceivedTitle(view: WebView?, title: String?) {
        // Modes 0, 2 and the fallback set the bar title only while the host's pageTitle is "";
        // mode 1 only checks the host type.
        when(mode) {
            0 ->{
                super.onReceivedTitle(view, title)
                if (title != null) {
                    // This is the same empty-title check that DeviceSettingWebClient makes in
                    // onPageFinished, so either path can set the title.
                    if ((activity as DeviceSettingWebActivity).pageTitle == "") {
                        TitleBarUtils.setTitle(activity,title, null)

                    }
                }
            }
            1 ->{
                super.onReceivedTitle(view, title)
                if (title != null) {
                    activity as QLWebActivity
                }
            }
            2 ->{
                super.onReceivedTitle(view, title)
                if (title != null) {
                    if ((activity as WebActivity).pageTitle == "") {
                        TitleBarUtils.setTitle(activity,title, null)

                    }
                }
            }
            else ->{
                // Any mode other than 0, 1 or 2 lands here, so such a mode must be paired with a
                // WebForReadActivity host.
                super.onReceivedTitle(view, title)
                if (title != null) {
                    if ((activity as WebForReadActivity).pageTitle == "") {
                        TitleBarUtils.setTitle(activity,title, null)

                    }
                }
            }
        }

    }
    // 处理Web页面的文件选择请求
    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri?>?>?, fileChooserParams: FileChooserParams?): Boolean {
        // Modes 0 and 2 return true, so WebView treats the file request as handled here; other
        // modes return the base class's result.
        when(mode) {
            0 ->{
                if (webView!=null) {
                    val url = webView.url
                    if (url != null && url.contains("dev.portal.example", false)) {
                        DeviceSettingWebActivity
                    }
                }
                return true
            }
            2 ->{
                if (webView!=null) {
                    val url = webView.url
                    if (url != null && url.contains("dev.portal.example", false)) {
                        WebActivity
                    }
                }
                return true
            }
            else ->{
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            }
        }

    }
}
