/*
 * Handles the reply to a device control command sent from DevLogActivity. After a passing reply it
 * shows a toast. When the activity has a page loader, it restarts the device log from page one so
 * the command's new log entries can appear. Errors go to the shared handler.
 */
package app.iot.activity

import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import zhy.iot.AppLinkUtils
import zhy.iot.R

/**
 * 设备控制观察者
 */
class DeviceControlObserver(val context: DevLogActivity) : ResultObserver<JsonResultBeanNew<*>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBean: JsonResultBeanNew<*>) {
        if (RetrofitClient.checkResult(resultBean)) {
            // 指令下发成功
            context.let { self ->
                self.showToast(self.getString(R.string.control_success))
                // Query time is stored in seconds (server milliseconds divided by 1000) and is
                // updated even when there is no page loader.
                self.querytime = AppLinkUtils.getServerTimeMillis() / 1000
                // 刷新界面 重新加载设备日志
                self.pageLoader?.let { loader ->
                    self.curpage = 1
                    val apiService = RetrofitClient.getInstance().retrofit
                            .create(ApiService::class.java)
                    val params = SignedParams()
                    params.params = self.buildQueryParams()
                    // Page 1 is requested with a freshly signed query built from the activity's
                    // current parameters.
                    loader.load(1, -1, apiService.getDevLog(params.buildSignedParams()))
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
