package zhy.iot.web

import android.webkit.JavascriptInterface
import com.safframework.log.a_2

class QLWebJsBridge(val activity:QLWebActivity){
    @JavascriptInterface
    fun JAMS__mark(data :String) {
        a_2.a("JAMS__mark $data")
        if (data.equals("startCall")) {

        }
        if (data.equals("endCall")) {
            activity.finish()
        }

    }
}
