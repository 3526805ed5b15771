package app.iot.activity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import com.utils.DialogActionListener
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import ipcamera.activity.ClickDispatcher
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import zhy.iot.R
import zhy.iot.bean.LockTempPwdBean

//请求临时密码回调
internal class LockTempPwdObserver(val activity: DeviceLockRemote2Activity) : Observer<Any> {
    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        activity.setLoading(false)
        NetClient.handleError(e)
    }

    /**
     * A passing result shows the temporary password in a dialog that cannot be cancelled. Any
     * other result shows a creation-failure toast.
     */
    override fun onNext(t: Any) {
        val result = t as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(result, "resultBean", result)) {
            try {
                // Loading is cleared before the dialog is built, and again in the catch, so an
                // exception while showing it still turns loading off.
                activity.setLoading(false)
                // If data or tmp_pwd is null, the dialog opens with no message.
                MaterialAlertDialogBuilder(activity).setCancelable(false)
                    .setTitle(activity.getString(R.string.temporary_pwd))
                    .setMessage((result.data as LockTempPwdBean?)?.tmp_pwd)
                    .setPositiveButton(activity.getString(R.string.copy), ClickDispatcher(25, result, activity))
                    .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(0))
                    .create()
                    .show()
            } catch (e: Exception) {
                activity.setLoading(false)
            }

        } else {
            activity.setLoading(false)
            activity.showToast(activity.getString(R.string.create_fail))
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

}
