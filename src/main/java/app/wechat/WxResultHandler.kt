/*
 * Receives WeChat OAuth results as messages. For what 1 it parses the bundle's result string as
 * JSON, reads openid, access_token, refresh_token and scope, and logs only the scope. A missing
 * key or invalid JSON is caught and logged, and other message codes are ignored.
 */
package app.wechat

import android.os.BaseBundle
import android.os.Handler
import android.os.Message
import android.util.Log
import org.json.JSONException
import org.json.JSONObject

class WxResultHandler : Handler() {
    override fun handleMessage(msg: Message) {
        Log.e("WXEntryActivity", "handleMessage")
        if (msg.what == 1) {
            val bd: BaseBundle = msg.data
            try {
                val resultObject = JSONObject(bd.getString("result"))
                val openid: String = resultObject.getString("openid")
                val accessToken: String = resultObject.getString("access_token")
                val refreshToken: String = resultObject.getString("refresh_token")
                val scope: String = resultObject.getString("scope")
                Log.e("WXEntryActivity", scope)
            } catch (e: JSONException) {
                Log.e("WXEntryActivity", e.toString())
            }
        }
    }
}
