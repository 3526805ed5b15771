/*
 * After a reply that CameraV2Helpers.checkResult accepts, forces HomeNewFragment to rebuild its
 * home data. The cached room list is cleared, a reload is started, and the device cache is
 * emptied. Errors are passed only to NetClient.handleError.
 */
package iot.fragment

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import network2.NetClient
import zhy.iot.base.DeviceCache

class HomeRefreshObserver(private val homeFragment: HomeNewFragment) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(result: Any) {
        val jsonResultBeanNew = result as JsonResultBeanNew<String>
        if (CameraV2Helpers.checkResult(jsonResultBeanNew, "resultBean", jsonResultBeanNew)) {
            // The room list is cleared before loadHomeData is called, so the reload starts without
            // the previous rooms.
            homeFragment.roomList = null
            homeFragment.loadHomeData()
            DeviceCache.getInstance().clearAll()
        }
    }
}
