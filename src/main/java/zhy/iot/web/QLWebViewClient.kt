/*
 * Handles page loads and HTTP auth challenges in the WebView of a QLWebActivity. When a finished
 * page's URL contains the audio-channel join path, it reloads the WebView at the meeting URL,
 * which is built from the device's MAC address and the token. After every load it clears the
 * loading state and stores the URL on the activity.
 */
package zhy.iot.web

import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.safframework.log.L
import v4.AuthCredentials
import zhy.iot.R

class QLWebViewClient(val activity: QLWebActivity) : WebViewClient() {
    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        super.onPageFinished(view, url)
        L.e("onPageFinished url is $url")
        // The reload starts its own load, whose onPageFinished runs this check again against the
        // meeting URL.
        if(url!=null&&url.contains("pgkAgora/pages/Basic/JoinChannelAudio")){
            activity.setupWebView("https://iot-service.example/metting?uid=${activity.deviceBean?.macaddress}&token=${activity.token}")
        }
        activity.setLoading(false)
        if(url!=null){
            // A null URL leaves the URL stored earlier unchanged.
            activity.url=url
        }
        if (view != null) {
            val title = view.title
            if (title != null) {
                // The page title is not applied to this activity
            }
        }
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        if (null == activity.getString(R.string.camera_intranet_access)) {
            handler?.proceed(AuthCredentials.username, AuthCredentials.password)
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }
}
