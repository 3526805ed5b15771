/*
 * Observes the room change request sent by DeviceMagRoomActivity. When
 * ResultCheckerShortcuts.isSuccess accepts the result, it shows change_success, posts a home page
 * update and finishes the activity. onError hands the error to NetClient.handleError.
 */
package app.iot.activity

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import iot.fragment.HomeNewFragment

class RoomChangeObserver(
    val activity: DeviceMagRoomActivity
) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o1: Any) {
        var bean = o1 as JsonResultBeanNew<*>
        if (ResultCheckerShortcuts.isSuccess(bean, "resultBean", bean)) {
            activity.showToast(activity.getString(R.string.change_success))
            HomeNewFragment.postHomePageUpdate()
            // The toast and the home page update are issued before finish, while the activity is
            // still alive.
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        activity.setLoading(false)
        NetClient.handleError(e)
    }

    override fun onComplete() {
        // Loading is cleared here on completion; onError clears it and passes the error to NetClient.
        activity.setLoading(false)
    }
}
