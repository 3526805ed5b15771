/*
 * Handles the status reply for a care alert in DeviceCareAlertHandleActivity. If the list check
 * passes and the first entry's status is anything but "0", it stops playback and shows a dialog
 * that cannot be cancelled. The dialog's confirm button is handled by CareAlertDialogListener with
 * code 2. A status of "0", or an empty or null list, leaves the screen unchanged.
 */
package app.iot.activity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.CareAlertListBean

class CareAlertStateObserver(
    private val activity: DeviceCareAlertHandleActivity
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        with(activity) {
            // The generic type is unchecked here; only the cast of the item below verifies
            // CareAlertListBean at run time.
            val bean = t as JsonResultListBeanNew<CareAlertListBean>
            if (CameraV2Helpers.checkListResult(
                    bean, "resultBean", bean
                )
            ) {
                val list = bean.data?.list
                if (!list.isNullOrEmpty()) {
                    // Only the first entry decides the outcome, and any later entries are ignored.
                    val listBean = list.get(0) as CareAlertListBean
                    if (listBean.status != "0") {
                        // Playback is stopped before the dialog appears, so nothing keeps playing
                        // behind it.
                        stopPlayback(false)
                        // Because the dialog is not cancellable, it closes only through its
                        // confirm button.
                        MaterialAlertDialogBuilder(this)
                            .setCancelable(false)
                            .setTitle(getString(R.string.tip))
                            .setMessage(R.string.device_help_complete)
                            .setPositiveButton(
                                R.string.is_check,
                                CareAlertDialogListener(
                                    this,
                                    2
                                )
                            )
                            .create()
                            .show()
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }
}
