/*
 * Hosts a WebView that plays video from the url passed in arguments. Sticky WebVideoPlay events,
 * handled by FragmentLiveDataObserver type 4, use url, webView and pageLoaded from here to load
 * the page or click play. Page scripts call back through webPlay, and the WebView is emptied and
 * destroyed with the view.
 */
package iot.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.socks.library.KLog
import com.utils.LanguageUtils
import zhy.iot.R
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentVideoWebBinding

class VideoWebFragment : BaseBindingFragment<FragmentVideoWebBinding>(
    FragmentVideoWebBinding::
    inflate) {

    companion object

    var url: String? = null
    var param2: String? = null
    var webView: WebView? = null

    override fun initView(view: View) {
        arguments?.let {
            url = it.getString("param1")
            param2 = it.getString("param2")
        }
        webView = this.view?.findViewById<WebView>(R.id.web_video)
        val temWebView = WebView(attachedContext)
        temWebView.destroy()
        LanguageUtils.applyLanguage(attachedContext.applicationContext)
        webView?.setBackgroundColor(Color.TRANSPARENT)
        webView?.background?.alpha = 0
        KLog.e("AppLog", "initView $this $url")
        // A sticky observer receives the last posted WebVideoPlay value once the fragment is
        // active, so a url posted before this view existed still loads.
        LiveEventBusCore.get().with("WebVideoPlay", Any::class.java)
            .observeSticky(this, FragmentLiveDataObserver(this, 4))
    }

    override fun onDestroyView() {
        webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView?.settings?.javaScriptEnabled = false
        webView?.clearHistory()
        webView?.clearFormData()
        attachedContext.cacheDir.delete()
        webView?.clearCache(true)
        webView?.removeAllViews()
        webView?.destroy()
        super.onDestroyView()
    }

    var pageLoaded = false
    var playStarted = false

    override fun onSaveInstanceState(outState: Bundle) {
        // Clearing both flags lets the next url event load the page again after the fragment is
        // recreated.
        pageLoaded = false
        playStarted = false
        super.onSaveInstanceState(outState)
    }

    @JavascriptInterface
    fun webPlay() {
        // JavaScript interface calls arrive on a WebView background thread, so the work is posted
        // to the main looper.
        if (!playStarted)
            Handler(Looper.getMainLooper()).post(FragmentActionRunnable(this, 2))
    }
}
