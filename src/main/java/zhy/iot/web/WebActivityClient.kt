/*
 * Handles page loads and HTTP auth challenges in the WebView of a WebActivity. After each load it
 * clears the loading state, stores the current URL on the activity, and shows the page's own title
 * only when the activity has no title of its own.
 */
package zhy.iot.web

import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.safframework.log.L
import v4.AuthCredentials
import zhy.iot.R
import zhy.iot.TitleBarUtils

class WebActivityClient(val activity: WebActivity) : WebViewClient() {
    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        super.onPageFinished(view, url)
        L.e("onPageFinished url is $url")
        activity.setLoading(false)
        if(url!=null){
            activity.url=url
        }
        if (view != null) {
            val title = view.title
            if (title != null) {
                // An empty pageTitle lets each loaded page's title fill the title bar, so it
                // changes as the user navigates; a non-empty pageTitle is never replaced.
                if(activity.pageTitle=="") {
                    TitleBarUtils.setTitle(activity, title, null)
                }
            }
        }
    }


    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        // The built-in login goes only to the host of the URL the app opened (activity.url follows
        // the pages loaded since).
        val openedHost = Uri.parse(activity.intent.getStringExtra(WebActivity.EXTRA_URL) ?: "").host
        // Both conditions must hold: the activity's title equals the intranet camera string, and
        // the challenging host matches the opened host without regard to case. For example, an
        // opened host of Cam.local accepts a challenge from cam.local. Any other case goes to the
        // default handling.
        if (activity.pageTitle == activity.getString(R.string.camera_intranet_access) && openedHost != null && openedHost.equals(host, ignoreCase = true)) {
            handler?.proceed(AuthCredentials.username, AuthCredentials.password)
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }
}
