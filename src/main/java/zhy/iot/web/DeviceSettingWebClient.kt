package zhy.iot.web

import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.safframework.log.L
import v4.AuthCredentials
import zhy.iot.R
import zhy.iot.TitleBarUtils

class DeviceSettingWebClient(val activity:DeviceSettingWebActivity): WebViewClient(){
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        L.e("onPageFinished url is $url")
        activity.setLoading(false)
        if (url != null) {
            activity.url = url
        }
        if (view != null) {
            val t = view.title
            if (t != null ) {
                if  (activity.pageTitle == "") {
                    TitleBarUtils.setTitle(activity,t, null)
                }
            }
        }
    }
    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        if (  activity.pageTitle ==  activity.getString(R.string.camera_intranet_access) && handler != null) {
            handler.proceed(AuthCredentials.username,AuthCredentials.password)
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }

    }
}
