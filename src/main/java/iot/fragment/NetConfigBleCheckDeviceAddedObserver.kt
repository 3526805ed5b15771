/*
 * Handles the server's answer to "is this device already added" during Bluetooth network
 * configuration. On an accepted result, it fills the progress bar, logs the elapsed time, and
 * cancels and clears the fragment's configTimer. It then branches on the added flag. Not added: it
 * posts NetConfigBleRunnable with kind 1 after 800 ms. Added, with an owner name: a dialog lets
 * the user go on (NetConfigThreeBleDialogClickListener kind 0) or cancel (kind 1). Already added:
 * a single-button dialog leads to kind 2. On error, the timer is cleared as well, and the activity
 * shows the config failure.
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
import app.iot.activity.NetConfigManagerActivity
import zhy.iot.bean.CheckDeviceAddedBean
import zhy.iot.databinding.FragmentNetConfigThreeBinding

class NetConfigBleCheckDeviceAddedObserver(
    private val fragment: NetConfigThreeBleFragment,
    private val deviceName: String?
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(o: Any) {
        // The cast is unchecked, so a wrong data type only shows up when the fields are read.
        o as JsonResultBean<CheckDeviceAddedBean?>
        if (NetClient.checkBaseResult(o)) {
            (fragment.binding!! as FragmentNetConfigThreeBinding).progressBar.setProgressWithAnimation(100f)
            val data = o.getData()
            // Missing data counts as 0, so a null body takes the "not added" path.
            val added = data?.added ?: 0
            // The owner's name goes into the dialog message for case 1 and may be null.
            val userRealName = data?.user
            // The logged value is getServerTimeMillis divided by 1000 with integer division. For
            // example, 65999 ms is logged as 65s.
            val totalTime = "【蓝牙配网】 | total time ${AppLinkUtils.getServerTimeMillis() / 1000}s \n"
            KLog.e("zhyApp", totalTime)
            LogUtils.writeLog(totalTime)
            // The timer is cancelled before any branch runs, so it cannot fire while a dialog is
            // open. Setting it to null makes a later ?.cancel() do nothing.
            fragment.configTimer?.cancel()
            fragment.configTimer = null
            // Any other value of added does nothing beyond cancelling the timer, and the flow
            // stops here.
            when (added) {
                // Uses an 800 ms delay, the same as the "continue" dialog button does with kind 2.
                0 -> {
                    (fragment.binding!! as FragmentNetConfigThreeBinding).contentView.postDelayed(
                        NetConfigBleRunnable(fragment, deviceName, 1),
                        800
                    )
                }

                1 -> {
                    // The dialog is built only while the fragment is attached. A detached fragment
                    // gets no dialog, and the flow ends.
                    if (fragment.isAdded) {
                        // setCancelable(false) means the user has to choose continue or cancel.
                        MaterialAlertDialogBuilder(fragment.attachedContext)
                            .setCancelable(false)
                            .setTitle(fragment.getString(R.string.tip))
                            .setMessage(fragment.getString(R.string.device_has_added_is_add,userRealName))
                            .setPositiveButton(
                                fragment.getString(R.string.is_yes),
                                NetConfigThreeBleDialogClickListener(
                                    fragment,
                                    deviceName,
                                    0
                                )
                            )
                            .setNegativeButton(
                                fragment.getString(R.string.is_cancel),
                                NetConfigThreeBleDialogClickListener(
                                    fragment,
                                    deviceName,
                                    1
                                )
                            )
                            .create()
                            .show()
                    }
                }

                2 -> {
                    // 设备已被添加
                    if (fragment.isAdded) {
                        // The only way out is the OK button, which calls kind 2 and finishes the
                        // config.
                        MaterialAlertDialogBuilder(fragment.attachedContext)
                            .setCancelable(false)
                            .setTitle(fragment.getString(R.string.tip))
                            .setMessage(fragment.getString(R.string.device_has_added))
                            .setPositiveButton(
                                fragment.getString(R.string.is_yes),
                                NetConfigThreeBleDialogClickListener(
                                    fragment,
                                    deviceName,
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
        // The timer is cleared here too, so a failed check cannot also set off the timer's own
        // handling later.
        fragment.configTimer?.cancel()
        fragment.configTimer = null
        (fragment.listener as NetConfigManagerActivity?)?.showConfigFail("checkDeviceAdded error")
    }

    override fun onComplete() {}
}
