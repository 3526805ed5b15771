/*
 * Handles a message-center request made by MsgCenterActivity. When
 * ResultCheckerShortcuts.isSuccess accepts the JsonResultBean, it makes the activity re-check its
 * list and asks the home page to update. Errors go to NetClient.handleError; subscribe and
 * complete only log.
 */
package app.iot.activity

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import iot.fragment.HomeNewFragment

class MsgCenterObserver(
    val activity: MsgCenterActivity
) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o1: Any) {
        var bean = o1 as JsonResultBean<*>
        if (ResultCheckerShortcuts.isSuccess(bean, "resultBean", bean)) {
            activity.checkList()
            HomeNewFragment.postHomePageUpdate()
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
