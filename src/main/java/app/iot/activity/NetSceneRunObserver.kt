/*
 * Receives the device list for the scene run screen. On success it stores the list in the activity
 * and marks each device whose type maps to a NetMoreSelect device as allowing multi-select in
 * scenes. It then builds the room pages and clears the loading state. On error it reports the
 * failure and also clears the loading state.
 */
package app.iot.activity

import observer.ResultObserver
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.NetMoreSelect

class NetSceneRunObserver : ResultObserver<Any> {
    val activity: NetSceneRunActivity
    constructor(activity: NetSceneRunActivity) {
        this.activity = activity
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        activity.setLoading(false)
    }

    override fun onNext(t: Any?) {
        var resultBean = (t as JsonResultBean<*>)
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean,"resultBean",resultBean)){
            // A null data leaves allDevices null, and the forEach below then does nothing.
            activity.allDevices = resultBean.data as ArrayList<DeviceBean>?
            activity.allDevices?.forEach {
                val device = DeviceFactory.getDevice((it as DeviceBean).type)
                if (device is NetMoreSelect) {
                    it.canSceneMoreSelect = true
                }
            }
            activity.buildPages(activity.roomList)
            activity.setLoading(false)
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
