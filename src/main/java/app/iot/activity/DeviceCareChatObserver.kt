/*
 * Observes two request kinds for `DeviceCareChatActivity`, picked by `type`. Type 0 stores the
 * returned member list into `activity.chats`. Any other type checks an upload result and, when
 * `checkResult` passes, calls `reloadFromStart`. Errors go to `NetClient.handleError` for every
 * type. Types other than 0 also call `ToastUtils.cancel` on error and on completion.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.net.JsonResultListBeanNew2
import com.socks.library.KLog
import com.utils.ToastUtils
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.bean.ImMemberBean
import io.reactivex.disposables.Disposable

class DeviceCareChatObserver(val activity: DeviceCareChatActivity, val type: Int) : ResultObserver<Any> {
    override fun onComplete() {
        when (type) {
            0 -> KLog.e()
            else -> ToastUtils.cancel()
        }
    }

    override fun onError(e: Throwable) {
        when (type) {
            0 -> NetClient.handleError(e)
            else -> {
                NetClient.handleError(e)
                ToastUtils.cancel()
            }
        }
    }

    override fun onNext(value: Any) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (value as JsonResultListBeanNew2<ImMemberBean, *>).data?.list?.apply {
                    activity.chats = this
                }
            }

            else -> {
                if (CameraV2Helpers.checkResult(value as JsonResultBeanNew<*>, "resultBean", value)) {
                    KLog.e("DemoLog", "upload success")
                    activity.reloadFromStart()
                }
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        when (type) {
            0 -> {}
            else -> KLog.e()
        }
    }
}
