package androidx.credentials.playservices

import android.view.View
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import ipcamera.activity.RunDelayResultObserver
import ipcamera.activity.VstcSettingActivity
import ipcamera.util.CameraV2SettingActivity
import ipcamera.util.ControlResultObserver
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity

/**
 * The minutes-and-seconds picker of a doorbell camera's door-open delay (the "run" device of its
 * linked devices): the picked delay is sent to the cloud for [deviceId] and shown once saved, on
 * the Vstc settings screen ([kind] 3) or the CameraV2 one (4). No delay reads "keep on".
 */
class DoorOpenDelayPickListener(
    @JvmField val minutes: List<String>,
    @JvmField val seconds: List<String>,
    @JvmField val activity: BaseBindingActivity<*>,
    @JvmField val deviceId: String,
    @JvmField val kind: Int
) : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        val delay = options1 * 60 + options2
        val shown = if (delay == 0) "" else delay.toString()
        val params = SignedParams()
        ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, params, "userid", "deviceid", deviceId)
        params.putParam("delay", delay.toString())
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        AppLinkUtils.autoDisposeSingle(
            service.setVdbRunDelay(params.buildSignedParams(), BaseApplication.apiVersion),
            activity
        ).subscribe(
            if (kind == 3) RunDelayResultObserver(activity as VstcSettingActivity, shown)
            else ControlResultObserver(activity as CameraV2SettingActivity, shown)
        )
    }
}
