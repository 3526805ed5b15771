/*
 * Handles the server's answer on whether a freshly configured device is already added. A valid
 * answer logs the elapsed time, stops the fragment's countdown timer and branches on the added
 * flag. 0 reports success to NetworkSmartConfigActivity, 1 shows a dialog naming the user with yes
 * and cancel buttons, and 2 shows a dialog with a yes button only. An error also stops the timer
 * and shows the configuration failure.
 */
package iot.fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.LogUtils
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.AppLinkUtils
import zhy.iot.R
import app.iot.activity.NetworkSmartConfigActivity
import zhy.iot.bean.CheckDeviceAddedBean

class SmartConfigCheckDeviceAddedObserver(
    private val fragment: ConfigSmartThreeFragment,
    private val deviceId: String?) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {}
    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        // The timer is cancelled and cleared here and in onNext, so after an error or a valid
        // answer the countdown is stopped.
        fragment.countDownTimer?.cancel()
        fragment.countDownTimer = null
        val listener = fragment.listener
        if (listener != null) {
            (listener as NetworkSmartConfigActivity).showConfigFailure()
        }
    }

    override fun onComplete() {}
    override fun onNext(obj: Any) {
        val resultBean = obj as JsonResultBean<*>
        // A failed check returns before the timer or the listener is touched.
        if (!NetClient.checkBaseResult(resultBean)) return
        val checkDeviceAddedBean = resultBean.data as CheckDeviceAddedBean?
        var added = 0
        var user: String? = null
        if (checkDeviceAddedBean != null) {
            added = checkDeviceAddedBean.added
            user = checkDeviceAddedBean.user
        }

        // Elapsed seconds use integer division: a difference of 65,400 ms is logged as 65s.
        val message = "【设备配网】 | total time ${(AppLinkUtils.getServerTimeMillis() - fragment.startTime) / 1000}s \n"
        KLog.e("zhyApp", message)
        LogUtils.writeLog(message)
        //结束计时器
        fragment.countDownTimer?.cancel()
        fragment.countDownTimer = null
        //----------- 连接设备，成功/失败
        when (added) {
            0 -> { // 成功
                val listener = fragment.listener
                if (listener != null) {
                    (listener as NetworkSmartConfigActivity).onConfigSuccess(0, deviceId ?: "")
                }
            }
            1 -> {
                // The dialog is built only while the fragment is added. If it is detached, or if
                // added has any other value such as 3, nothing beyond the log and the timer stop
                // happens.
                if (fragment.isAdded) MaterialAlertDialogBuilder(fragment.attachedContext).apply {
                    setCancelable(false)
                    setTitle(fragment.getString(R.string.tip))
                    setMessage(fragment.getString(R.string.device_has_added_is_add, user))
                    // 添加设备
                    setPositiveButton(fragment.getString(R.string.is_yes), SmartConfigWifiClickListener(fragment, deviceId))
                    setNegativeButton(fragment.getString(R.string.is_cancel), SmartConfigWifiClickListener(1, deviceId, fragment))
                }.create().show()
            }
            2 -> {
                if (fragment.isAdded) MaterialAlertDialogBuilder(fragment.attachedContext).apply {
                    setCancelable(false)
                    setTitle(fragment.getString(R.string.tip))
                    setMessage(fragment.getString(R.string.device_has_added))
                    setPositiveButton(fragment.getString(R.string.is_yes), SmartConfigWifiClickListener(2, deviceId, fragment))
                }.create().show()
            }
        }
    }


}
