package androidx.credentials.playservices

import android.view.View
import android.widget.TextView
import anetwork.channel.aidl.o
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.activity.VstcSettingActivity
import ipcamera.util.CameraV2SettingActivity
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import observer.ResultObserver
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity

/**
 * The minutes-and-seconds picker of a doorbell camera's door-open delay (the "run" device of its
 * linked devices): the picked delay is sent to the cloud for [deviceId] and shown once saved, on
 * the Vstc settings screen ([kind] 3) or the CameraV2 one (4). No delay reads "keep on".
 */
class c(
    @JvmField val minutes: List<String>,
    @JvmField val seconds: List<String>,
    @JvmField val activity: BaseBindingActivity<*>,
    @JvmField val deviceId: String,
    @JvmField val kind: Int
) : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        val delay = options1 * 60 + options2
        val label: TextView = when (kind) {
            3 -> (activity as VstcSettingActivity).binding.N
            4 -> (activity as CameraV2SettingActivity).binding.settingText7
            else -> throw IllegalArgumentException("c kind $kind")
        }
        val text = if (delay == 0) activity.getString(R.string.normal_open) else activity.getString(R.string.sec_x, delay.toString())
        val params = SignedParams()
        o.v(BaseApplication.session, params, "userid", "deviceid", deviceId)
        params.putParam("delay", delay.toString())
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        AppLinkUtils.autoDisposeSingle(
            service.setVdbRunDelay(params.buildSignedParams(), BaseApplication.apiVersion),
            activity
        ).subscribe(object : ResultObserver<JsonResultBean<String>> {
            override fun onSubscribe(d: Disposable) {
                KLog.e()
            }

            override fun onNext(t: JsonResultBean<String>) {
                if (NetClient.checkBaseResult(t)) label.text = text
            }

            override fun onError(e: Throwable) {
                NetClient.handleError(e)
            }

            override fun onComplete() {
                KLog.e()
            }
        })
    }
}
