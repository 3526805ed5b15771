package ipcamera.activity

import app.iot.activity.DeviceVrvListActivity
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.TitleBarUtils
import zhy.iot.bean.DeviceBean

/**
 * Hands a device's details from the cloud to the screen that asked, on the UI thread, chosen by
 * [kind]: 22, the VRV gateway's list screen keeps the fetched gateway (its sub-units are keyed by
 * its MAC address) and shows its name.
 */
class OnUiResultObserver(private val activity: Any, private val kind: Int) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        if (!NetClient.checkBaseResult(t)) return
        val device = (t as JsonResultBean<*>).data as DeviceBean? ?: return
        when (kind) {
            22 -> {
                val screen = activity as DeviceVrvListActivity
                screen.deviceBean = device
                device.title?.let { TitleBarUtils.setTitle(screen, it, null) }
            }
            else -> throw IllegalArgumentException("OnUiResultObserver kind $kind")
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
