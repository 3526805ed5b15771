/*
 * Handles the server's answer to whether a camera is already added and steers
 * CameraV2SearchDeviceActivity to the next setup step or a confirmation dialog. onNext reads the
 * added flag and user from the result. mode, fixed at construction, picks which flow continues
 * when the device is free. Several outcomes set the activity's isSearching to true, which
 * SearchDeviceClickListener reads to run its local checks instead of querying again. Subscription
 * and completion are ignored; errors also set isSearching before going to the shared network error
 * handler.
 */
package ipcamera.util

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBean
import com.utils.DialogActionListener
import io.reactivex.disposables.Disposable
import ipcamera.activity.ClickDispatcher
import ipcamera.activity.MultiActionClickListener
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.CheckDeviceAddedBean

/**
 * mode selects the follow-up in onNext: 0 routes by scanned wifi type, 1 checks the camera type, 2
 * checks the wifi connection, and other values start nothing. deviceCode is only passed to the
 * dialog shown for added = 2.
 */
class CheckDeviceAddedObserver(
    private val activity: CameraV2SearchDeviceActivity,
    private val mode: Int,
    private val deviceCode: String
) : ResultObserver<JsonResultBean<*>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(data: JsonResultBean<*>) {
        // Only successful results are acted on; a failed result shows nothing and leaves
        // isSearching unchanged.
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(data, "resultBean", data)) {
            (data.data as CheckDeviceAddedBean?).apply {
                // A null data body gives added = 0 and a null user, so a missing payload follows
                // the same path as a device reported free.
                val alreadyAdd = this?.added ?: 0
                val deviceName = this?.user
                val oneKey = mode
                activity.apply {
                    when (alreadyAdd) {
                        0 -> {
                            // isSearching is set before any navigation, so a later click goes
                            // straight to the checks.
                            isSearching = true
                            when (oneKey) {
                                0 -> {
                                    // In mode 0 the scanned wifi code picks the screen: 18 and 19
                                    // open voice config with the flag true, and 21 to 24 open
                                    // QR-code config, each finishing this activity. Any other
                                    // code, or no scanBean, starts nothing and keeps the activity
                                    // open.
                                    val wifiType = scanBean?.wiFi
                                    if (wifiType != null) {
                                        when (wifiType) {
                                            "18" -> {
                                                CameraV2VoiceConfigActivity.start(
                                                    this,
                                                    deviceUid,
                                                    cameraType,
                                                    true
                                                )
                                                finish()
                                            }
                                            "19" -> {
                                                CameraV2VoiceConfigActivity.start(
                                                    this,
                                                    deviceUid,
                                                    cameraType,
                                                    true
                                                )
                                                finish()
                                            }
                                            "21", "22", "23", "24" -> {
                                                CameraV2QRcodeConfigActivity.start(
                                                    this, deviceUid, cameraType
                                                )
                                                finish()
                                            }
                                            else -> {}
                                        }
                                    }
                                }
                                1 -> checkCameraType()
                                2 -> checkWifiConnection()
                            }
                        }
                        // Asks before adding and names the current user; isSearching is not set
                        // here. Yes hands mode to MultiActionClickListener with action 2.
                        1 -> {
                            MaterialAlertDialogBuilder(
                                this
                            )
                                .setCancelable(false)
                                .setTitle(getString(R.string.tip))
                                .setMessage(getString(R.string.device_has_added_is_add, deviceName))
                                .setPositiveButton(
                                    getString(R.string.is_yes),
                                    MultiActionClickListener(
                                        this,
                                        oneKey,
                                        2
                                    )
                                )
                                .setNegativeButton(
                                    getString(R.string.is_cancel),
                                    DialogActionListener(0)
                                )
                                .create().show()
                        }
                        // Offers three choices: Yes goes to ClickDispatcher action 10 with
                        // deviceCode, Cancel closes the dialog, and add-again uses the search
                        // dialog listener with action 9. An added value other than 0, 1 or 2 shows
                        // nothing.
                        2 -> {
                            isSearching = true
                            MaterialAlertDialogBuilder(
                                this
                            )
                                .setCancelable(false)
                                .setTitle(getString(R.string.tip))
                                .setMessage(getString(R.string.device_has_added))
                                .setPositiveButton(
                                    getString(R.string.is_yes),
                                    ClickDispatcher(
                                        10,
                                        deviceCode,
                                        this
                                    )
                                )
                                .setNegativeButton(
                                    R.string.is_cancel,
                                    DialogActionListener(0)
                                )
                                .setNeutralButton(
                                    R.string.device_add_again,
                                    SearchDeviceDialogListener(
                                        this,
                                        9
                                    )
                                )
                                .create().show()
                        }
                    }
                }
            }
        }
    }

    /**
     * isSearching is set even on failure, so the next click skips the server query and runs the
     * local checks.
     */
    override fun onError(e: Throwable) {
        activity.isSearching = true
        NetClient.handleError(e)
    }

    override fun onComplete() {}
}
