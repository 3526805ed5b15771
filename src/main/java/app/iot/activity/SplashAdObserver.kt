/*
 * Caches the splash ad's url and img in the default MMKV under ad_url and ad_img when
 * CameraV2Helpers.checkResult accepts the reply. A rejected reply leaves any earlier cached values
 * in place.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.tencent.mmkv.MMKV
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import network2.NetClient
import zhy.iot.bean.SplashAdBean

/**
 * 启动广告接口的数据监听者。
 *
 * 校验通过后将广告的 url 和 img 存入 [MMKV]。onError 委托 [NetClient.handleError]，onComplete/onSubscribe 不做处理。
 */
class SplashAdObserver : ResultObserver<Any> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(result: Any?) {
        // The nullable cast lets a null result reach checkResult instead of throwing here.
        val new = result as JsonResultBeanNew<*>?
        if (CameraV2Helpers.checkResult(new, "resultBean", new)) {
            // Non-null data of another type throws on this cast. Null data gives a null bean,
            // whose url and img are passed to encode as null.
            val splashAdBean: SplashAdBean? = new?.data as SplashAdBean?
            MMKV.defaultMMKV().encode("ad_url", splashAdBean?.url)
            MMKV.defaultMMKV().encode("ad_img", splashAdBean?.img)
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }
}
