package app.iot.activity

import observer.ResultObserver
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import zhy.iot.base.DeviceCache
import zhy.iot.bean.RoomListBean
import ipcamera.util.CameraV2Helpers

class RoomListObserver(private val activity: Any) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val resultBean = o as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
            // The same list goes to the activity and to DeviceCache. A response without data sets
            // the screen's room list to null and passes null to setRooms. A failed check changes
            // neither.
            val rooms = (resultBean.data as RoomListBean?)?.list
            when (activity) {
                is NetSceneActivity -> activity.deviceList = rooms
                is HardwareSceneActivity -> activity.cachedScenes = rooms
            }
            DeviceCache
                .getInstance()
                .setRooms((resultBean.data as RoomListBean?)?.list)
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }
}
