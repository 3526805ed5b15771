/*
 * Handles the server's reply to a check of whether a freshly configured device is already bound,
 * ending the network-config flow of NetConfigThreeFragment. Both an error and an accepted result
 * stop and clear the fragment's configTimer. An error reports a config failure through the host
 * activity. An accepted result fills the progress bar, logs the time elapsed since lastStartTime,
 * and then branches on the added flag: 0 schedules a NetConfigStringRunnable step, while 1 and 2
 * show a dialog whose buttons are NetConfigDialogListener instances.
 */
package iot.fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import com.utils.LogUtils
import zhy.iot.AppLinkUtils
import zhy.iot.R
import app.iot.activity.NetConfigManagerActivity
import zhy.iot.bean.CheckDeviceAddedBean

class CheckDeviceAddedObserver(
    private val fragment: NetConfigThreeFragment,
    private val deviceId: String,
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        // Cancels the timer and drops the reference so the fragment no longer holds a running
        // config timer after the failure.
        fragment.configTimer?.cancel()
        fragment.configTimer = null
        (fragment.interactionListener as NetConfigManagerActivity?)?.showConfigFail("checkDeviceAdded error")
    }

    override fun onNext(result: Any) {
        val bean = result as JsonResultBean<*>
        if (NetClient.checkBaseResult(bean)) {
            fragment.progressBar?.setProgressWithAnimation(100f)
            val checkDeviceAddedBean = bean.data as CheckDeviceAddedBean?
            val added = checkDeviceAddedBean?.added ?: 0
            val user = checkDeviceAddedBean?.user
            "${"【设备配网】"} | total time ${(AppLinkUtils.getServerTimeMillis() - fragment.lastStartTime) / 1000}s \n".let {
                KLog.e("zhyApp", it)
                LogUtils.writeLog(it)
            }
            fragment.configTimer?.cancel()
            fragment.configTimer = null
            when (added) {
                0 -> {
                    // The next step runs 800 ms later on the progressText view's queue; if
                    // progressText is null, nothing is posted and the flow stops here.
                    fragment.progressText?.postDelayed(
                        NetConfigStringRunnable(
                            fragment,
                            deviceId,
                            2
                        ), 800
                    )
                }

                1 -> {
                    // Dialogs need an attached fragment for getString and its context; if it has
                    // detached, the result is dropped with no further action.
                    if (fragment.isAdded) {
                        // The dialog is not cancelable, so the user must pick yes (listener kind
                        // 0) or cancel (kind 1); the message is formatted with the bound user.
                        MaterialAlertDialogBuilder(fragment.attachedContext).setCancelable(false)
                            .setTitle(fragment.getString(R.string.tip))
                            .setMessage(fragment.getString(R.string.device_has_added_is_add, user))
                            .setPositiveButton(fragment.getString(R.string.is_yes),
                                NetConfigDialogListener(fragment, deviceId, 0))
                            .setNegativeButton(fragment.getString(R.string.is_cancel),
                                NetConfigDialogListener(fragment, deviceId, 1))
                            .create().show()
                    }
                }

                2 -> {
                    if (fragment.isAdded) {
                        // This dialog offers only a confirm button (listener kind 2), with no
                        // cancel choice.
                        MaterialAlertDialogBuilder(fragment.attachedContext).setCancelable(false)
                            .setTitle(fragment.getString(R.string.tip))
                            .setMessage(fragment.getString(R.string.device_has_added))
                            .setPositiveButton(fragment.getString(R.string.is_yes),
                                NetConfigDialogListener(fragment, deviceId, 2))
                            .create().show()
                    }
                }
            }

        }
    }
}
