/*
 * Receives the user's device list and offers help for it. Once the result check passes, the list
 * is sorted in place and a dialog is chosen by the list's size. A single device gets a confirm
 * dialog that names it, with ClickActionListener code 4 on the positive button. Several devices
 * get a pick list handled by ClickActionListener code 5, which receives the whole result. An empty
 * or missing list shows nothing.
 */
package app.iot.activity

import callback.RxCallbackFunction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import com.utils.DialogActionListener
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.DeviceBean

class DeviceListObserver(
    private val activity: MainActivity
) : ResultObserver<Any> {

    /**
     * Only logs here; the disposable is not kept, so this observer never cancels the request
     * itself.
     */
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(value: Any) {
        val result = value as JsonResultListBeanNew<DeviceBean>
        if (CameraV2Helpers.checkListResult(result, "resultBean", result)) {
            // Sorts by whatever RxCallbackFunction(28) returns for each device, so the
            // single-device case and the pick-list titles both follow that order.
            result.data?.list?.sortWith(compareBy { RxCallbackFunction(28).invoke(it) as Comparable<*>? })
            if (result.data?.list?.size == 1) {
                val deviceBean = result.data?.list?.get(0)
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(
                        activity.getString(
                            R.string.device_help_x,
                            deviceBean?.title
                        )
                    )
                    .setPositiveButton(
                        activity.getString(R.string.view_now),
                        ClickActionListener(4, activity, deviceBean!!)
                    )
                    .setNegativeButton(R.string.is_cancel, DialogActionListener(0))
                    .create().show()
            } else if ((result.data?.list?.size ?: 0) > 1) {
                val firstDevice = result.data?.list?.get(0)
                val builder = MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.device_help_more)
                // one entry per device title; a tap opens the chosen device's help
                builder.setItems(
                    result.data?.list?.map { it.title }?.toTypedArray(),
                    ClickActionListener(5, result, activity)
                ).create().show()
            }
        }
    }

}
