/*
 * Marks one message row as played once the server accepts the request, then redraws only that row.
 * The mode picks both the bean type of item and the activity whose adapter holds the row. With 0
 * it is an ImAlertMessageBean in DeviceCareAlertHandleActivity, with 1 an ImAlertMessageBean in
 * DeviceCareAlertLogActivity, and with any other value an ImMessageBean in DeviceCareChatActivity.
 * Errors in every mode go to NetClient.handleError.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.ImAlertMessageBean
import zhy.iot.bean.ImMessageBean

/**
 * Observer that marks a message as played; mode selects the target activity.
 */
class MessagePlayObserver(
    private val item: Any,
    private val activity: BaseBindingActivity<*>,
    private val position: Int,
    private val mode: Int
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        when (mode) {
            0 -> NetClient.handleError(e)
            1 -> NetClient.handleError(e)
            else -> NetClient.handleError(e)
        }
    }

    override fun onComplete() {

    }

    override fun onNext(t: Any) {
        // The item, the activity and the mode must agree, or one of the casts throws
        // ClassCastException. A failed result leaves is_play unchanged and the row is not redrawn.
        when (mode) {
            0 -> {
                val jrbn = t as JsonResultBeanNew<*>
                if (CameraV2Helpers.isResultSuccess(jrbn, "resultBean", jrbn)) {
                    (item as ImAlertMessageBean).is_play = "1"
                    (activity as DeviceCareAlertHandleActivity).adapter.notifyItemChanged(position)
                }
            }
            1 -> {
                val jrbn = t as JsonResultBeanNew<*>
                if (CameraV2Helpers.isResultSuccess(jrbn, "resultBean", jrbn)) {
                    (item as ImAlertMessageBean).is_play = "1"
                    (activity as DeviceCareAlertLogActivity).adapter.notifyItemChanged(position)
                }
            }
            else -> {
                val jrbn = t as JsonResultBeanNew<*>
                if (CameraV2Helpers.isResultSuccess(jrbn, "resultBean", jrbn)) {
                    (item as ImMessageBean).is_play = "1"
                    (activity as DeviceCareChatActivity).adapter.notifyItemChanged(position)
                }
            }
        }
    }
}
