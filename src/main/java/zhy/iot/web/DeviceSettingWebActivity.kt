/*
 * Shows a device settings web page. onCreate reads the URL, title and DeviceBean from the
 * launching intent, sets up the title bar and WebView, then loads the URL, and onDestroy blanks
 * and destroys the WebView. Back presses step through the page history, handled by
 * backPressedCallback on API 36 and above and by onKeyDown below it.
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
import app.iot.activity.ScreenActionClickListener
import com.utils.LanguageUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityWebBinding

class DeviceSettingWebActivity : BaseBindingActivity<ActivityWebBinding>(ActivityWebBinding::inflate) {
    /**
     * Starts disabled, so the dispatcher passes presses by it until it is enabled. It is
     * registered only on API 36+, alongside a WebBackButtonEnabler pre-draw listener.
     */
    @JvmField val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            binding.webView.goBack()
        }
    }
    @JvmField var url : String ?= null
    var pageTitle : String = ""
    var deviceBean:DeviceBean? = null

    override fun getAssets(): AssetManager {
        return this.resources.assets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 先创建并销毁一个临时 WebView
        WebView(this).destroy()
        // Gated to API 36+, so this path and the legacy KEYCODE_BACK branch in onKeyDown never
        // both handle the same press.
        if (Build.VERSION.SDK_INT >= 36) {
            onBackPressedDispatcher.addCallback(this, backPressedCallback)
            binding.webView.viewTreeObserver.addOnPreDrawListener(WebBackButtonEnabler(this, 0))
        }

        // 读取保存的语言设置，确保使用正确的语言
        LanguageUtils.applyLanguage(applicationContext)
        
        // 设置标题栏返回按钮
        TitleBarUtils.setDefaultBackListener(this)
        // Missing extras are tolerated: a null url means nothing is loaded, the title falls back
        // to an empty string, and deviceBean is null if absent or not a DeviceBean.
        url = intent.getStringExtra(EXTRA_URL)
        pageTitle = intent.getStringExtra(EXTRA_TITLE) ?: ""
        deviceBean = intent.getSerializableExtra(EXTRA_DEVICE_BEAN) as? DeviceBean
        
        // 设置标题
        TitleBarUtils.setTitle(this,pageTitle, null)
        
        // 设置右侧更多按钮
        TitleBarUtils.setRightIcon(this, R.drawable.ic_more, ScreenActionClickListener(this, 29))


        com.safframework.log.L.e("url: $url")
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)

        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        webSettings.defaultTextEncodingName = "UTF-8"

        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // History is cleared before the first load, so canGoBack is false until the user navigates
        // within the page. Below API 36 the first back press then finishes the activity.
        binding.webView.clearHistory()
        binding.webView.clearFormData()

        // Lets an HTTPS page load HTTP subresources, whereas QLWebActivity uses compatibility mode
        // instead.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        // Both clients are attached before loadUrl so they observe the first page load.
        binding.webView.webViewClient = DeviceSettingWebClient(this)
        binding.webView.webChromeClient = WebChromeHandler(this, 0)


        url?.let { binding.webView.loadUrl(it) }
    }

    override fun onDestroy() {
        if (binding.webView != null) {
            val parent = binding.webView.parent as? ViewGroup
            // Blanks the page and turns JavaScript off, then detaches the view from its parent and
            // destroys it before super.onDestroy().
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            binding.webView.settings.javaScriptEnabled = false
            binding.webView.clearHistory()
            binding.webView.clearFormData()
            parent?.removeView(binding.webView)
            binding.webView.removeAllViews()
            binding.webView.destroy()
        }
        super.onDestroy()
    }

    @SuppressLint("MissingSuperCall")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // API < 36 legacy 返回键处理（API ≥ 36 由 OnBackPressedCallback 处理）
        if (Build.VERSION.SDK_INT < 36 && keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes the key by returning true, so the default back handling never also runs.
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
        const val EXTRA_TITLE = "TITLE"
        const val EXTRA_DEVICE_BEAN = "DEVICE_BEAN"
    }
}
