/*
 * Handles the reply to a learning command sent from DeviceCareManagerAiActivity. After
 * CameraV2Helpers.checkResult accepts the reply, it shows a send-success toast. For the command
 * "learn_start" only, it then opens a cancelable tip dialog. Errors go to NetClient.handleError,
 * and onComplete does nothing.
 */
package app.iot.activity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import com.utils.DialogActionListener
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

class DeviceCareLearnObserver(val activity: DeviceCareManagerAiActivity, val command: String) :
    ResultObserver<JsonResultBeanNew<String>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBeanT: JsonResultBeanNew<String>) {

        if (!CameraV2Helpers.checkResult(resultBeanT, "resultBean", resultBeanT)) {
            return
        }
        activity.showToastRes(R.string.control_send_success)
        // Any other command string stops at the toast. Both buttons of the dialog, which shows a
        // fixed Chinese message, use DialogActionListener(0).
        if (command == "learn_start") {
            MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle(
                R.string.tip).setMessage("请在设备上进行录音学习，您可以说【重新学习】、【退出学习】，来进行操作").setPositiveButton(

                R.string.i_know, DialogActionListener(0)).setNegativeButton(

                R.string.is_cancel, DialogActionListener(0)).create().show()
        }

    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {

    }
}
