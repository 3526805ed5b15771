/*
 * Handles the server reply to a device-added check and decides what the search screen does next.
 * On a successful reply the added value picks the path. 0 continues at once according to step, 1
 * asks whether to add anyway and names the user, and 2 warns that the device is already added,
 * offering confirm, cancel or add again. isLoading is set to true on paths 0 and 2 and on errors.
 * The click handler reads it to skip a repeat query.
 */
package ipcamera.activity

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBean
import com.utils.DialogActionListener
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2QRcodeConfigActivity
import ipcamera.util.CameraV2VoiceConfigActivity
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.CheckDeviceAddedBean

/**
 * step chooses the follow-up when the device is not yet added. 0 routes by scanned WiFi code, 1
 * retries the connection, and 2 starts connecting. code is only handed on to ClickDispatcher.
 */
class VstcSearchAddedCheckObserver(private val activity: VstcSearchDeviceActivity, private val step: Int, private val code: String) :
    ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: Any) {
        // A value that is not a JsonResultBean throws here. A reply that fails the success check
        // does nothing.
        val obj = t as JsonResultBean<*>
        if (ResultCheckerShortcuts.isSuccess(obj, "resultBean", obj)) {
            // A null data body counts as added 0, so the flow continues as if the device were new.
            val checkDeviceAdded = obj.data as CheckDeviceAddedBean?
            val added = checkDeviceAdded?.added ?: 0
            val user = checkDeviceAdded?.user

            when (added) {
                0 -> {
                    activity.isLoading = true
                    when (step) {
                        0 -> {
                            // With a null scanBean, or a code outside those listed, nothing
                            // happens. The 15, 20, 25, 26 group has an empty branch, so this
                            // screen stays open for it as well.
                            when (activity.scanBean?.wiFi) {
                                "18", "19" -> CameraV2VoiceConfigActivity.start(activity, activity.deviceDid, activity.cameraType, true)
                                    .apply { activity.finish() }
                                "21", "22", "23", "24" -> CameraV2QRcodeConfigActivity.start(activity, activity.deviceDid, activity.cameraType)
                                    .apply { activity.finish() }
                                "15", "20", "25", "26" -> {}
                            }
                        }
                        1 -> activity.retryConnect()
                        2 -> activity.startConnecting()
                    }
                }
                // This branch leaves isLoading unchanged. Yes hands step to
                // MultiActionClickListener, and cancel goes to DialogActionListener with 0.
                1 -> {
                    MaterialAlertDialogBuilder(activity).setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.device_has_added_is_add, user))
                        .setPositiveButton(activity.getString(R.string.is_yes), MultiActionClickListener(activity, step ,1))
                        .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(0)).create().show()
                }
                2 -> {
                    activity.isLoading = true
                    MaterialAlertDialogBuilder(activity).setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.device_has_added))
                        .setPositiveButton(activity.getString(R.string.is_yes), ClickDispatcher(4, code ,activity))
                        .setNegativeButton(R.string.is_cancel, DialogActionListener(0))
                        .setNeutralButton(R.string.device_add_again, SearchDeviceDialogClickListener(activity ,9))
                        .create().show()
                }
            }
        }
    }

    /**
     * Errors also set isLoading, so the next connect click retries directly instead of querying
     * again.
     */
    override fun onError(e: Throwable) {
        activity.isLoading = true
        NetClient.handleError(e)
    }

    override fun onComplete() {}

}
