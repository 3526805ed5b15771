/*
 * Receives WeChat Pay results through the WeChat open SDK. Each incoming intent, whether at
 * creation or re-delivered later, is passed to handleIntent, which calls back onReq or onResp.
 * onResp logs the response, shows a toast for success, cancel, denial or unsupported, and then
 * closes the screen with no animation. An intent that handleIntent rejects closes the screen at
 * once.
 */
package zhy.iot.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The api is created only here; onNewIntent relies on it, which holds because onNewIntent
        // reaches an existing instance only after onCreate has run.
        this.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        try {

            // A false result means the SDK did not handle the intent. overridePendingTransition(0,
            // 0) suppresses the closing animation.
            if (!this.api.handleIntent(this.getIntent(), this)) {

                this.finish();
                this.overridePendingTransition(0, 0);
            }

            KLog.i("handleIntent");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so the getIntent call below returns the new intent
        // rather than the one that created the activity.
        this.setIntent(intent);

        try {

            if (!this.api.handleIntent(this.getIntent(), this)) {

                this.finish();
                this.overridePendingTransition(0, 0);
            }

            KLog.i("handleIntent");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests from WeChat are ignored; only responses are acted on.
     */
    @Override
    public final void onReq(BaseReq req) {
    }

    @Override
    public final void onResp(BaseResp resp) {

        KLog.i("baseresp.getType = " + resp.getType());
        KLog.i(resp.errStr);
        KLog.i(resp.errCode);

        switch (resp.errCode) {

            case BaseResp.ErrCode.ERR_OK: {

                KLog.i("发送成功");
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                break;
            }

            case BaseResp.ErrCode.ERR_USER_CANCEL: {

                KLog.i("发送取消");
                Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
                break;
            }

            case BaseResp.ErrCode.ERR_AUTH_DENIED: {

                KLog.i("发送被拒绝");
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                break;
            }

            case BaseResp.ErrCode.ERR_UNSUPPORT: {

                KLog.i("不支持错误");
                Toast.makeText(this, "未知错误", Toast.LENGTH_SHORT).show();
                break;
            }

            // Any other error code is only logged, with no toast.
            default: {

                KLog.i("发送返回");
                break;
            }
        }

        // The screen finishes after every response, whatever its code.
        this.finish();
        this.overridePendingTransition(0, 0);
    }
}
