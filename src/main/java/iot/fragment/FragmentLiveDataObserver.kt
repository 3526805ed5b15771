/*
 * Routes LiveData values to one of several fragments, picked by the type code fixed at
 * construction. Type 0 handles device protocol replies for ControlLearnFragment, types 1 to 3 hand
 * scan results or a password to network-config fragments, and any other code drives
 * VideoWebFragment's WebView. Each branch casts both the fragment and the value, so a type paired
 * with the wrong fragment or payload makes onChanged throw.
 */
package iot.fragment

import android.net.wifi.ScanResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import com.socks.library.KLog
import zhy.iot.R
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.ProtocolBean
import zhy.iot.SocketManager

class FragmentLiveDataObserver(val fragment: BaseBindingFragment<*>, val type: Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // This cast smart-casts fragment for the rest of the branch, and each later branch
                // does the same for its own class.
                fragment as ControlLearnFragment
                val bean = value as ProtocolBean
                if (bean.cmd_type == "12" && bean.data == "020102000000") {
                    fragment.showToast(fragment.getString(R.string.start_learn))
                    fragment.setLoading(false)
                }
                // This check and the three below it stop and clear the timer before calling the
                // listener, so a finished step leaves no timer behind.
                if (bean.cmd_type == "12" && bean.data == "020103000000") {
                    fragment.timer?.cancel()
                    fragment.timer = null
                    fragment.listener?.onStepBegin()
                }
                if (bean.cmd_type == "12" && bean.data == "020202000300") {
                    fragment.showToast(fragment.getString(R.string.control_learn_time_out))
                    fragment.timer?.cancel()
                    fragment.timer = null
                    fragment.listener?.onStepEnd()
                }
                if (bean.cmd_type == "12" && bean.data == "020202000400") {
                    fragment.showToast(fragment.getString(R.string
                        .control_learn_cancel_device_error))
                    fragment.timer?.cancel()
                    fragment.timer = null
                    fragment.listener?.onStepEnd()
                }
                if (bean.cmd_type == "12" && bean.data == "020202000500") {
                    fragment.showToast(fragment.getString(R.string.control_learn_cancel_data_out))
                    fragment.timer?.cancel()
                    fragment.timer = null
                    fragment.listener?.onStepEnd()
                }
                if (bean.cmd_type == "20") {
                    // A reply whose data starts with 020102 reports failure with the hint
                    // collected so far. Null data goes to the else arm, where the null check skips
                    // it.
                    if (bean.data?.startsWith("020102") == true) {
                        fragment.timer?.cancel()
                        fragment.timer = null
                        fragment.listener?.onStepFailed(fragment.hint)
                    } else {
                        val data = bean.data
                        // Strings shorter than 12 characters are ignored, because the reply below
                        // is built from the first 12.
                        if (data != null && data.length >= 12) {
                            // The whole data string and a percent sign are added to hint, which
                            // onStepFailed later receives.
                            fragment.hint = fragment.hint + data + "%"

                            val irStr =
                                data.substring(12, data.length)
                            var str = StringBuilder()
                            KLog.e("irStr", data.length / 4)
                            var start = 0
                            // Parses each 4-character group after the first 12 characters as
                            // hexadecimal into a comma list for logging, stopping before a partial
                            // group. For a 20-character string, start 0 reads characters 12–15,
                            // start 4 reads 16–19, and start 8 breaks.
                            for (i in data.length / 4 downTo 1) {
                                if (start + 16 > data.length)
                                    break
                                str.append("${data.substring(start + 12,
                                        start + 16).toInt(16)},")
                                start += 4
                            }
                            KLog.e("irStr", str)
                            KLog.e()
                            // Replies with command type 30 to the same device, passing host_type
                            // twice and the first 12 data characters with characters 8 and 9
                            // replaced by 01.
                            SocketManager.sender
                                .sendCommand(bean.mac,
                                    "30", bean.host_type, bean.host_type, "00", "06",
                                    data.substring(0,
                                        12).replaceRange(8, 10, "01"),
                                    null)
                        }
                    }
                }
            }
            1 -> {
                val wifiList = value as MutableList<ScanResult>?
                fragment as NetConfigOneFragment
                // A null scan list throws here on the non-null assertion, and type 2 does the same
                // with a null password.
                fragment.wifiList = wifiList!!
            }
            2 -> {
                fragment as NetConfigThreeBleFragment
                fragment.pendingPassword = (value as String?)!!
            }
            3 -> {
                val scanResults = value as List<ScanResult>
                fragment as NetConfigTwoFragment
                fragment.scanResults = scanResults
            }
            else -> {
                fragment as VideoWebFragment
                // A value equal to the fragment's url loads the page. Any value that differs from
                // url is taken as a play request and clicks the player's play icon through
                // JavaScript.
                if (value as String? == fragment.url) {
                    KLog.e("AppLog",
                        "LiveEventBus load $fragment ${fragment.url}")
                    // pageLoaded is set only in onPageFinished, so url events that arrive before
                    // the page finishes run this setup and load again.
                    if (!fragment.pageLoaded) {
                        val setting = fragment.webView?.settings
                        setting?.javaScriptEnabled = true
                        setting?.setSupportZoom(true)
                        setting?.useWideViewPort = true
                        setting?.loadWithOverviewMode = true
                        setting?.layoutAlgorithm =
                            WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                        setting?.defaultTextEncodingName = "UTF-8"
                        setting?.cacheMode = WebSettings.LOAD_NO_CACHE
                        fragment.webView?.clearHistory()
                        fragment.webView?.clearFormData()
                        fragment.attachedContext.cacheDir.delete()
                        fragment.webView?.clearCache(true)
                        setting?.mixedContentMode =
                            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                        // Page scripts can reach the fragment's @JavascriptInterface methods, such
                        // as webPlay, under the name zhyiot.
                        fragment.webView?.addJavascriptInterface(fragment, "zhyiot")
                        fragment.webView?.webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView,
                                                        url: String) {
                                fragment.pageLoaded = true
                                super.onPageFinished(view, url)
                            }
                        }
                        fragment.webView?.webChromeClient = object : WebChromeClient() {
                            override fun onProgressChanged(view: WebView,
                                                           newProgress: Int) {
                                super.onProgressChanged(view, newProgress)
                            }
                        }
                        fragment.url?.let {
                            fragment.webView?.loadUrl(it)
                        }
                    }
                } else {
                    fragment.webView?.evaluateJavascript(
                        "document.querySelector('.mplayer-icon" +
                                ".mplayer-play-icon.mplayer-active').click()"
                    ) { s -> KLog.e("evaluateJavascript $s") }
                }
            }
        }
    }

}
