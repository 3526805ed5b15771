/*
 * Handles page-finished and HTTP auth callbacks for two owners chosen by type: 0 means
 * VideoWebFragment and any other value means WebForReadActivity. The owner is cast on each call,
 * so an owner of the wrong class throws ClassCastException. For the video fragment it records the
 * URL and schedules one delayed callback. For the reading activity it sets the title and injects a
 * fixed button at the bottom that becomes active only after the page is scrolled to its end.
 */
package iot.fragment

import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.socks.library.KLog
import ipcamera.util.CallbackRunnable
import zhy.iot.TitleBarUtils
import zhy.iot.web.WebForReadActivity

class PageFinishedClient(
    private val owner: Any,
    private val type: Int
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        when (type) {
            0 -> {
                (owner as VideoWebFragment).let { fragment ->
                    super.onPageFinished(view, url)
                    url?.let { fragment.url = it }
                    view?.title
                    // pageLoaded lets the delayed callback be posted only after the first finished
                    // load, so later loads still update url but post nothing.
                    if (!fragment.pageLoaded) {
                        KLog.e("zhyApp", "load $url")
                        view?.postDelayed(
                            CallbackRunnable(11, fragment, view),
                            1000
                        )
                        fragment.pageLoaded = true
                    }
                }
            }
            else -> {
                (owner as WebForReadActivity).let { activity ->
                    super.onPageFinished(view, url)
                    com.safframework.log.L.e("onPageFinished url is $url")
                    activity.setLoading(false)

                    url?.let { activity.url = it }
                    val title = view?.title
                    // The page's own title is used only while the activity's pageTitle is an empty
                    // string.
                    if (title != null && activity.pageTitle == "") {
                        TitleBarUtils.setTitle(activity, title, null)
                    }
                    // The three scripts must run in this order: style, then button, then the
                    // listener script, which finds the button by id. The button turns active
                    // within 10 px of the bottom, so with scrollHeight 2000 and innerHeight 800
                    // that means scrollTop 1190 or more. The check also runs once on injection, so
                    // a page shorter than the screen is active at once. A click then calls
                    // window.Android.onAgreeClick, which the WebView must expose.
                    view?.loadUrl(
                        "javascript:(function() {var style = document.createElement('style');style.type = 'text/css';style.innerHTML = '.agree-btn { position: fixed; bottom: 20px; left: 50%; transform: translateX(-50%); padding: 12px 30px; background-color: red; color: white; border: none; border-radius: 25px; font-size: 16px; cursor: not-allowed; transition: all 0.3s ease; z-index: 1000; outline: none; -webkit-tap-highlight-color: transparent; }.agree-btn.active { background-color: #0ACACB; color: white; cursor: pointer; outline: none; }';document.getElementsByTagName('head')[0].appendChild(style);})()"
                    )

                    // 创建按钮
                    view?.loadUrl(
                        "javascript:(function() {var button = document.createElement('button');button.id = 'agreeBtn';button.className = 'agree-btn';button.textContent = '需要阅读到底部';document.body.appendChild(button);})()"
                    )

                    // 添加事件监听
                    view?.loadUrl(
                        "javascript:(function() {const agreeBtn = document.getElementById('agreeBtn');function checkScrollPosition() {const scrollTop = window.pageYOffset || document.documentElement.scrollTop;const scrollHeight = document.documentElement.scrollHeight;const clientHeight = window.innerHeight;if (scrollTop + clientHeight >= scrollHeight - 10) {agreeBtn.classList.add('active');agreeBtn.textContent = '我已阅读并同意';agreeBtn.disabled = false;}}checkScrollPosition();window.addEventListener('scroll', checkScrollPosition);agreeBtn.addEventListener('click', function() {if (this.classList.contains('active')) {console.log('按钮被点击');window.Android.onAgreeClick();}});})()"
                    )
                }
            }
        }
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        when (type) {
            0 -> {
                // The video page leaves the request unanswered
            }
            else -> {
                // The default WebViewClient implementation cancels the auth request.
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }
    }

    private fun handleAuthRequest(
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String
    ) {
    }
}
