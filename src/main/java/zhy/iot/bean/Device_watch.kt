/*
 * Gives the 83 Wi-Fi watch kind its icons, name and type code, and opens its settings through a
 * network request. A signed parameter set is sent to applyCode on the IO scheduler, and the reply
 * is handled on the main thread. A usable code opens the web settings page. A non-zero result
 * code, a missing code or an error opens the native DeviceSettingActivity instead.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import com.net.JsonResultBeanNew
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import app.iot.activity.DeviceSettingActivity
import zhy.iot.web.DeviceSettingWebActivity

class Device_watch : Device(), TypeWifi {

    override fun getImg(): Int {
        return R.drawable.device_watch
    }

    override fun getImgCircle(): Int {
        return R.drawable.device_watch_big
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_watch)
    }

    override fun getType(): String {
        return "83"
    }

    // Requests an access code and opens the web settings page; falls back to the native settings on error.
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // A null or non-numeric id becomes null, so deviceid is left out and nothing fails; for
        // example "12a" is dropped, and "042" is sent as "42".
        val id = ext.id?.toIntOrNull()
        val title = ext.title
        val params = SignedParams()
        params.putParam("scope_type", 1.toString())
        if (id != null) {
            params.putParam("deviceid", id.toString())
        }
        if (!title.isNullOrEmpty()) {
            params.putParam("name", title)
        }
        params.putParam("client", "flutter-watch-health")

        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .applyCode(params.buildSignedParams())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<JsonResultBeanNew<ApplyCodeBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(result: JsonResultBeanNew<ApplyCodeBean>) {
                    // The code is read only when result.code is 0; if data or its code is null the
                    // value stays null, and the user lands on the native settings.
                    val code = (if (result.code == 0) {
                        result.data?.code
                    } else null)?.toString()
                    if (code == null) {
                        DeviceSettingActivity.start(context, ext)
                        return
                    }
                    val url = "https://webapp.iot.example/?code=$code"
                    val intent = Intent(context, DeviceSettingWebActivity::class.java)
                    intent.putExtra(DeviceSettingWebActivity.EXTRA_URL, url)
                    // The bean travels with the web screen, so it holds the same device that the
                    // native fallback would receive.
                    intent.putExtra(DeviceSettingWebActivity.EXTRA_DEVICE_BEAN, ext)
                    context.startActivity(intent)
                }

                override fun onError(e: Throwable) {
                    DeviceSettingActivity.start(context, ext)
                }

                override fun onComplete() {
                }
            })
    }
}
