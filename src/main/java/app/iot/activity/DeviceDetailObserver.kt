package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.bean.DeviceBean

/**
 * The infrared host's detail on its screen: the fresh device replaces the one passed in, and its
 * online flag sets page ("1" online, "0" offline: learning then asks to check the network).
 */
class DeviceDetailObserver(private val activity: DeviceInfraredDetailActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(value: Any) {
        val result = value as JsonResultBean<*>
        if (NetClient.checkBaseResult(result)) {
            val bean = result.data as? DeviceBean ?: return
            activity.deviceBean = bean
            activity.page = if (bean.online == "1") "1" else "0"
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
