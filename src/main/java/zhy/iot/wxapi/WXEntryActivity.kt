/*
 * Receives callbacks from the WeChat Open SDK. onCreate builds the SDK API object, and every
 * incoming intent, from onCreate or onNewIntent, is passed to handleIntent, which calls back onReq
 * or onResp on this activity. A type 4 request with an app-extend message is logged and opens
 * MainActivity. Failed responses, and every successful one except type 1, close the activity, some
 * after showing their fields in a toast. A successful type 1 response carries an authorization
 * code that is sent as signed parameters to a login call or a bind call, and observers handle the
 * result.
 */
package zhy.iot.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.wechat.WxBindObserver
import app.wechat.WxLoginObserver
import app.wechat.WxResultHandler
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import java.lang.ref.WeakReference
import app.iot.activity.MainActivity
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    /**
     * This is null until onCreate runs. onNewIntent uses ?., so a null api just skips handling.
     */
    var api: IWXAPI? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The third argument turns on the SDK's check of the WeChat app's signature.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        WxResultHandler()
        WeakReference(this)
        // If handleIntent throws, the stack trace is printed, no callback runs, and the activity
        // stays open.
        try {
            Log.e("WXEntryActivity", "try onCreate")
            api?.handleIntent(this.getIntent(), this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.e("WXEntryActivity", "onCreate")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() pointing at the newest intent instead of the one that
        // started the activity.
        setIntent(intent)
        api?.handleIntent(intent, this)
        Log.e("WXEntryActivity", "onNewIntent")
    }

    override fun onReq(baseReq: BaseReq) {
        Log.e("WXEntryActivity", "onReq" + " " + baseReq.type + " " + baseReq.transaction)
        // The request is cast to ShowMessageFromWX.Req and its media object to WXAppExtendObject.
        // Any other media type would throw ClassCastException here.
        if (baseReq.type == 4) {
            val message = (baseReq as ShowMessageFromWX.Req).message
            val appExtendObject = message.mediaObject as WXAppExtendObject
            val stringBuffer = StringBuffer()
            stringBuffer.append("sdkVer is " + message.sdkVer + '\n')
            stringBuffer.append("title is " + message.title + '\n')
            stringBuffer.append("description is " + message.description + '\n')
            stringBuffer.append("mediaTagName is " + message.mediaTagName + '\n')
            stringBuffer.append("messageAction is " + message.messageAction + '\n')
            stringBuffer.append("messageExt is " + message.messageExt + '\n')
            stringBuffer.append("extInfo is " + appExtendObject.extInfo + '\n')
            stringBuffer.append("filePath is " + appExtendObject.filePath + '\n')
            Log.e("WXEntryActivity", "wechat msg: \n$stringBuffer")
            MainActivity.start4(this, 11)
        }
        // Every request, handled or not, closes the activity.
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        Log.e("WXEntryActivity", "onResp")
        // Any non-zero errCode closes the activity with no toast and no network call.
        if (baseResp.errCode != 0) {
            finish()
            return
        }
        if (baseResp.type == 18) {
            val resp = baseResp as SubscribeMessage.Resp
            // The duration 1 used in these toasts equals Toast.LENGTH_LONG.
            Toast.makeText(
                this,
                java.lang.String.format(
                    "openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s",
                    resp.openId, resp.templateID, resp.scene, resp.action, resp.reserved
                ),
                1
            ).show()
        }
        if (baseResp.type == 19) {
            val resp = baseResp as WXLaunchMiniProgram.Resp
            Toast.makeText(this, java.lang.String.format("openid=%s\nextMsg=%s\nerrStr=%s", resp.openId, resp.extMsg, resp.errStr), 1).show()
        }
        if (baseResp.type == 26) {
            val resp = baseResp as WXOpenBusinessView.Resp
            Toast.makeText(this, java.lang.String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s", resp.openId, resp.extMsg, resp.errStr, resp.businessType), 1).show()
        }
        if (baseResp.type == 25) {
            val resp = baseResp as WXOpenBusinessWebview.Resp
            Toast.makeText(this, java.lang.String.format("businessType=%d\nresultInfo=%s\nret=%d", resp.businessType, resp.resultInfo, resp.errCode), 1).show()
        }
        // Only type 1 responses keep the activity open after this point, so it is still alive when
        // the login or bind request is subscribed below.
        if (baseResp.type != 1) {
            finish()
        }
        if (baseResp.type == 1) {
            // The cast fails if a type 1 response is not a SendAuth.Resp.
            val code = (baseResp as SendAuth.Resp).code
            Log.e("WXEntryActivity", "wechat auth code received")
            // With a blank userId, meaning empty or whitespace only, the code goes to wechatLogin
            // by itself. Otherwise bindWechat receives both the userid and the wechat_code.
            if (BaseApplication.userId.isBlank()) {
                val stringParams =
                    NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val params = SignedParams()
                params.putParam("wechat_code", code)
                val wechatLogin =
                    stringParams.wechatLogin(params.buildSignedParams())
                autoDisposeSingle(wechatLogin, this).subscribe(WxLoginObserver(this))
                // This return stops the bind path below from also using the same code.
                return
            }
            val stringParams = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val params = SignedParams()
            params.putParam("userid", BaseApplication.userId)
            params.putParam("wechat_code", code)
            val wechatLogin =
                stringParams.bindWechat(params.buildSignedParams())
            // The bind result goes to WxBindObserver, which receives this activity, just as
            // WxLoginObserver does on the login path.
            autoDisposeSingle(wechatLogin, this).subscribe(WxBindObserver(this))
        }
    }
}
