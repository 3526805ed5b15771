package iot.fragment

import android.webkit.ValueCallback
import com.socks.library.KLog

/**
 * Takes what a script run in a web page answers ([kind] 1: hooking the video page's play event)
 * and logs it; the page itself reports through its JavaScript bridge.
 */
class WebJsResultCallback(private val kind: Int) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        KLog.e("zhyApp", "script $kind answered: $value")
    }
}
