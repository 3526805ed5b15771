/*
 * Lets page JavaScript report call state through JAMS__mark; the string endCall finishes the
 * hosting activity.
 */
package zhy.iot.web

import android.webkit.JavascriptInterface
import com.safframework.log.L

class QLWebJsBridge(val activity:QLWebActivity){
    @JavascriptInterface
    fun JAMS__mark(data :String) {
        L.e("JAMS__mark $data")
        if (data.equals("startCall")) {

        }
        if (data.equals("endCall")) {
            activity.finish()
        }

    }
}
