package iot.fragment

import android.os.CountDownTimer
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingFragment

/**
 * While a wired gateway is set up (config type 4), asks the cloud every 5 s, for 80 s, for the
 * user's wired gateways that came online: for NetConfigThreeFragment (WiredGatewayObserver) or
 * ConfigSmartThreeFragment (SmartConfigWiredGatewayObserver). The observers stop it once one is found; the
 * fragments' own timers report a timeout.
 */
class TimeoutCountDownTimerHolder(private val fragment: BaseBindingFragment<*>) : CountDownTimer(80_000L, 5_000L) {

    override fun onTick(millisUntilFinished: Long) {
        val params = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
        val request = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .getWiredDevices(params.buildSignedParams())
        val observer = if (fragment is ConfigSmartThreeFragment) {
            SmartConfigWiredGatewayObserver(fragment)
        } else {
            WiredGatewayObserver(fragment as NetConfigThreeFragment)
        }
        AppLinkUtils.autoDisposeSingle(request, fragment).subscribe(observer)
    }

    override fun onFinish() {}
}
