/*
 * Describes a Wi-Fi vital signs monitor with type code "7F" whose detail view is a web page rather
 * than a native screen. A tap builds a signed request carrying the current user id and asks the
 * server for an access token on an IO thread. On the main thread it then opens the web activity
 * with a URL built from the device's mac address and that token. Nothing opens if the request
 * errors or the result check rejects the response.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import com.net.JsonResultBeanNew
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.web.QLWebActivity

class Device_vital_signs_monitor : Device(), TypeWifi {
    override fun getImg(): Int =
        R.drawable.device_vital_signs_monitor
    override fun getImgCircle(): Int =
        R.drawable.device_vital_signs_monitor_big

    override fun getName(context: Context): String {
        return context.getString(R.string.device_vital_signs_monitor)
    }


    override fun getType(): String =
        "7F"

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // A new service proxy is created from the shared Retrofit instance on every tap.
        val iotService: IotApiService = NetClient.getInstance().retrofit.create(
            IotApiService::class.java
        )

        // buildSignedParams is called after userid is put, so the user id is part of what gets
        // signed.
        val params = SignedParams()
        params.putParam("userid", BaseApplication.userId)

        // Fetch an access token for the user, then open the monitor's web page with it
        iotService.getQingLanToken(params.buildSignedParams())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            ).subscribe(object : ResultObserver<JsonResultBeanNew<QingLanTokenBean>> {
                override fun onNext(jrbn: JsonResultBeanNew<QingLanTokenBean>) {
                    jrbn.run {
                        // Only a result accepted by checkResult leads to the web page; otherwise
                        // this subscriber does nothing more.
                        if (CameraV2Helpers.checkResult(jrbn, "resultBean", jrbn)) {
                            val token = jrbn.data
                            val url = "https://qinglanst.com/h5/#/pages/stream-track/index?uid=${ext.macaddress}&url_token=${token?.access_token}"
                            val bean = ext
                            val accessToken = token?.access_token
                            // The token goes to the web activity twice, inside the URL and as its
                            // own extra, alongside the device bean.
                            val i = Intent(context, QLWebActivity::class.java).apply {
                                putExtra(QLWebActivity.EXTRA_URL, url)
                                putExtra(QLWebActivity.EXTRA_TOKEN, accessToken)
                                putExtra(QLWebActivity.EXTRA_DEVICE_BEAN, bean)
                            }
                            context.startActivity(i)
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    // Request errors are handed to NetClient.handleError, and no screen is opened.
                    NetClient.handleError(e)
                }

                override fun onComplete() {
                }
            })


    }

}
