/*
 * Shows a device web page with a JavaScript bridge. onCreate reads the URL, DeviceBean and token
 * from the intent, titles the screen from the device, and hands the URL to setupWebView.
 * setupWebView configures settings, clears history and cache, attaches QLWebJsBridge and the
 * clients, then loads the URL. The title bar's back and right icon both use QLWebClickListener,
 * with arguments 0 and 1, and back presses follow the same API 36 split as
 * DeviceSettingWebActivity.
 */
package zhy.iot.web

import android.annotation.SuppressLint
import android.os.Build
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.content.res.AssetManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.utils.LanguageUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityWebBinding

class QLWebActivity : BaseBindingActivity<ActivityWebBinding>(ActivityWebBinding::inflate)  {
    /**
     * Starts disabled and is registered only on API 36+, where it takes over from the KEYCODE_BACK
     * branch in onKeyDown.
     */
    @JvmField val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            binding.webView.goBack()
        }
    }
    @JvmField var url : String ?= null
    @JvmField var deviceBean: DeviceBean? = null

    /**
     * Read from EXTRA_TOKEN in onCreate, and stays null when the extra is absent.
     */
    var token: String? = null

    override fun getAssets(): AssetManager {
        return this.resources.assets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 先创建并销毁一个临时 WebView
        WebView(this).destroy()
        if (Build.VERSION.SDK_INT >= 36) {
            onBackPressedDispatcher.addCallback(this, backPressedCallback)
            binding.webView.viewTreeObserver.addOnPreDrawListener(WebBackButtonEnabler(this, 1))
        }

        // 读取保存的语言设置，确保使用正确的语言
        LanguageUtils.applyLanguage(applicationContext)
        
        // 设置标题栏返回按钮，使用自定义返回逻辑
        TitleBarUtils.setBackListener(this, QLWebClickListener(this, 0))
        url = intent.getStringExtra(EXTRA_URL)
        deviceBean = intent.getSerializableExtra(EXTRA_DEVICE_BEAN) as? DeviceBean
        token = intent.getStringExtra(EXTRA_TOKEN)


        // The title comes from the device, or is an empty string when no DeviceBean was passed.
        TitleBarUtils.setTitle(this,deviceBean?.title ?: "", null)
        
        // 设置右侧更多按钮
        TitleBarUtils.setRightIcon(this, R.drawable.ic_more, QLWebClickListener(this, 1))


        com.safframework.log.L.e("url: $url")
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)

        setupWebView(url)
    }

    /**
     * Each call reapplies the settings, wipes history and cache, re-adds the bridge and clients,
     * and loads url only when it is non-null.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(url:String ?= null) {
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        webSettings.defaultTextEncodingName = "UTF-8"

        binding.webView.clearHistory()
        binding.webView.clearFormData()

        // 清除缓存
        cacheDir.delete()
        // clearCache(true) also drops the disk files, so the page is fetched fresh on load.
        binding.webView.clearCache(true)

        // Compatibility mode lets the WebView decide which insecure subresources an HTTPS page may
        // load, unlike the always-allow mode of DeviceSettingWebActivity.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        // Exposed to page scripts as the global object android. It is added before loadUrl because
        // injected objects appear only on pages loaded after the call.
        binding.webView.addJavascriptInterface(
            QLWebJsBridge(this),
            "android"
        )
        binding.webView.webViewClient = QLWebViewClient(this)
        binding.webView.webChromeClient = WebChromeHandler(this, 1)

        url?.let { binding.webView.loadUrl(it) }
    }



    override fun onDestroy() {
        if (binding.webView != null) {
            val parent = binding.webView.parent as? ViewGroup
            // Teardown order: blank page, JavaScript off, history and cache cleared, view
            // detached, then destroyed before super.onDestroy().
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            binding.webView.settings.javaScriptEnabled = false
            binding.webView.clearHistory()
            binding.webView.clearFormData()
            cacheDir.delete()
            parent?.removeView(binding.webView)
            binding.webView.clearCache(true)
            binding.webView.removeAllViews()
            binding.webView.destroy()
        }
        super.onDestroy()
    }

    @SuppressLint("MissingSuperCall")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // API < 36 legacy 返回键处理（API ≥ 36 由 OnBackPressedCallback 处理）
        if (Build.VERSION.SDK_INT < 36 && keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns true so the default back handling never also runs, and finishes only when
            // there is no page history.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    companion object {
        const val EXTRA_URL = "URL"
        const val EXTRA_DEVICE_BEAN = "DEVICE_BEAN"
        const val EXTRA_TOKEN = "TOKEN"
    }

}
