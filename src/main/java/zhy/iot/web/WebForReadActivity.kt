/*
 * Shows a device-related web page launched with a URL, a title and a device id. onCreate adds the
 * user id to the URL, puts a refresh icon in the bar and configures the WebView. It attaches
 * PageFinishedClient with 1 and WebChromeHandler with mode 3, which is that handler's fallback
 * branch, loads the page, then exposes a WebJsBridge to scripts as Android. Back steps through
 * WebView history, via the dispatcher on API 36 and above and via onKeyDown below. onDestroy
 * blanks and destroys the WebView before the superclass.
 */
package zhy.iot.web

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import com.safframework.log.L
import com.utils.LanguageUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityWebBinding
import iot.fragment.PageFinishedClient

class WebForReadActivity: BaseBindingActivity<ActivityWebBinding>(ActivityWebBinding::inflate){
    @JvmField var url: String? = null
    lateinit var pageTitle: String
    /**
     * Set once in onCreate from EXTRA_DEVICE_ID; it is "" when the extra is missing.
     */
    lateinit var deviceId: String
    override fun getAssets(): AssetManager {
        return resources.getAssets()
    }
    /**
     * Registered only on API 36 and above; it starts disabled so default back handling applies
     * until it is enabled, and then back goes one page back in the WebView.
     */
    @JvmField val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            binding.webView.goBack()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tempWebView = WebView(this)
        tempWebView.destroy()
        if (Build.VERSION.SDK_INT >= 36 ){
            onBackPressedDispatcher.addCallback(this,backPressedCallback)
            // The enabler gets 3, the same number this activity passes to WebChromeHandler.
            binding.webView.viewTreeObserver.addOnPreDrawListener(WebBackButtonEnabler(this, 3))
        }
        LanguageUtils.applyLanguage(applicationContext)
        TitleBarUtils.setDefaultBackListener(this)
        url = intent.getStringExtra(EXTRA_URL)
        if (!url.isNullOrEmpty()) {
            val uri = Uri.parse(url).buildUpon().appendQueryParameter("userid", BaseApplication.userId).build()
            url = uri.toString()
        }
        // "" means there is no fixed title, so WebChromeHandler's fallback branch may put the page
        // title in the bar.
        pageTitle = intent.getStringExtra(EXTRA_TITLE) ?: ""
        TitleBarUtils.setTitle(this, pageTitle, null)
        deviceId = intent.getStringExtra(EXTRA_DEVICE_ID) ?: ""
        TitleBarUtils.setRightIcon(this, R.drawable.iv_refresh, object : View.OnClickListener {
            override fun onClick(p0: View?) {
                binding.webView.reload()
            }
        })
        L.e("url: $url")
        // 让WebView支持Cookie的保存和传递
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
        val originUrl = url
        //---------------------- 通过设置 webSettings 对WebView相关属性进行配置
        val webSettings = binding.webView.settings
        //------------------------------------------------
        //设置与Js交互的权限
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true) //支持缩放
        webSettings.useWideViewPort = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE //关闭webView中缓存
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true) //支持通过JS打开新窗口
        webSettings.defaultTextEncodingName = "UTF-8" //设置编码格式
        //支持混合使用http,https
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.loadWithOverviewMode = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        //===================================================
        //缓存相关操作
        binding.webView.clearHistory()
        binding.webView.clearFormData()
        cacheDir.delete()
        binding.webView.clearCache(true)
        webSettings.databaseEnabled = true //开启数据库缓存
        webSettings.domStorageEnabled = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        // The mode must be one that WebChromeHandler routes to WebForReadActivity; 3 falls to its
        // else branch.
        binding.webView.setWebViewClient(PageFinishedClient(this, 1))
        binding.webView.setWebChromeClient(WebChromeHandler( this, mode = 3))

        if (originUrl != null) {
            binding.webView.loadUrl(originUrl)
        }
        //向 js 提供 Android 接口
        binding.webView.addJavascriptInterface(WebJsBridge().apply { activity =this@WebForReadActivity }, "Android");


    }
    override fun onDestroy() {
        if (binding.webView != null) {
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            binding.webView.settings.javaScriptEnabled = false //告诉 JS 停止运行
            binding.webView.clearHistory()
            binding.webView.clearFormData()
            cacheDir.delete() //删除缓存
            (binding.webView.parent as? ViewGroup)?.removeView(binding.webView)
            binding.webView.clearCache(true)
            binding.webView.removeAllViews()
            binding.webView.destroy()

        }
        super.onDestroy()
    }
    //重写 onKeyDown()方法实现监听键盘事件
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Below API 36 a back press is consumed: it goes back in WebView history, or finishes the
        // activity at the first page. Other keys, and any key on newer API levels, go to super.
        if (Build.VERSION.SDK_INT < 36 ){
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (binding?.webView?.canGoBack() == true) {
                    binding.webView.goBack()
                } else {
                    finish()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The companion is named so Java sees WebForReadActivity.WebForReadNavigator, and navigator
     * exposes the same object as a static field.
     */
    companion object WebForReadNavigator {
        const val EXTRA_URL = "URL"
        const val EXTRA_TITLE = "TITLE"
        const val EXTRA_DEVICE_ID = "DEVICEID"
        @JvmField val navigator: WebForReadNavigator = this

        /**
         * JvmStatic lets Java call start on the class directly; null arguments are stored as null
         * extras, which onCreate maps to "" for the title and device id.
         */
        @JvmStatic fun start(context: Context, url: String?, title: String?,deviceId: String?) {
            val intent = Intent(context, WebForReadActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_DEVICE_ID, deviceId)
            context.startActivity(intent)
        }
    }

}
