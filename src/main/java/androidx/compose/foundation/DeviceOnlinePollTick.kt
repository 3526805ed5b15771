package androidx.compose.foundation

import androidx.fragment.app.Fragment
import app.listener2.ConfigResultObserver
import com.socks.library.KLog
import com.utils.LogUtils
import ipcamera.util.CameraV2Helpers
import kotlin.jvm.internal.Ref
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication

/**
 * One tick of the device-online poll of a configured device: it counts the tick in [index] and
 * asks the cloud whether the device [mac] is online; ConfigResultObserver handles the answer for
 * [fragment], a NetConfigThreeBleFragment (branch 12) or a NetConfigThreeFragment (branch 13).
 */
class DeviceOnlinePollTick(
    private val index: Ref.IntRef,
    private val fragment: Fragment,
    private val mac: String,
    private val branch: Int
) : (Any?) -> Any? {

    override fun invoke(tick: Any?): Any? {
        index.element++
        val log = "【设备配网】 | check online ${index.element} $mac \n"
        KLog.e("zhyApp", log)
        LogUtils.writeLog(log)
        val params = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
        params.putParam("macaddress", mac)
        val request = NetClient.getInstance().retrofit.create(IotApiService::class.java).checkDevStatus(params.buildSignedParams())
        AppLinkUtils.autoDisposeSingle(request, fragment).subscribe(ConfigResultObserver(if (branch == 12) 2 else 3, mac, fragment))
        return Unit
    }
}
