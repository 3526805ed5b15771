/*
 * Handles item clicks from the care manager dialogs: the constructor's choice picks the dialog and
 * which gives the tapped item. Choice 0 stores a record mode on the activity's sosConfig and sends
 * the config as JSON, and choices 1 and 3 reopen device pickers. Choice 2 and every other value
 * offer either a picker or an unbind request, for the related lock or the related watch. The
 * result of each request goes to the observer named at its subscribe call.
 */
package app.iot.activity

import android.content.DialogInterface
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import com.google.gson.Gson
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.databinding.ActivityDeviceCareManagerBinding

/**
 * Care Manager listener; [choice] tells which dialog the click came from.
 */
class CareManagerDialogClickListener(
    val activity: DeviceCareManagerActivity,
    val choice: Int
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Choices 0 to 3 are matched exactly. Any other value, including a negative one, lands in
        // the watch branch.
        when (choice) {
            0 -> {
                // which is the index of the picked item. When sosConfig is null the assignment is
                // skipped, and Gson serialises null as the text null, which is still sent.
                activity.sosConfig?.record_mode = which
                with(activity) {
                    // Index 1 shows the press_one label, and every other index shows press_long.
                    binding.tvRecordMode.text =
                        (if (which == 1) getString(R.string.press_one) else getString(R.string.press_long))
                    val config = Gson().toJson(sosConfig)
                    sendSosConfig(config, false)
                }
            }

            // which is ignored here, so any item opens the picker.
            1 -> {
                activity.showDevicePicker()
            }

            2 -> {
                // Items past index 1 do nothing.
                when (which) {
                    0 -> {
                        activity.showDevicePicker()
                    }

                    1 -> { // 解绑关联门锁
                        // lock_info or its id may be null. The value is passed into buildParams as
                        // it is.
                        val lockDeviceid = activity.deviceBean?.lock_info?.id
                        val family = RetrofitClient.getInstance().retrofit.create(
                            ApiService::class.java
                        )
                        val signedParams = SignedParams()
                        // The user id from the session goes into signedParams before buildParams
                        // adds the device ids.
                        CameraV2Helpers.putUserId(BaseApplication.session, signedParams, "userid")
                        // The subscription is tied to the activity through autoDisposeSingle, and
                        // CareManagerLockObserver gets the result.
                        family.removeRelatedLock(
                            CameraV2Helpers.buildParams(
                                signedParams,
                                "deviceid",
                                activity.deviceBean?.id,
                                "lock_deviceid",
                                lockDeviceid
                            )
                        )
                            .autoDisposeSingle(activity)
                            .subscribe(CareManagerLockObserver(activity))
                    }
                }
            }

            3 -> {
                activity.showSupportedDevicePicker()
            }

            else -> {
                // Items past index 1 do nothing, as in choice 2.
                when (which) {
                    0 -> {
                        activity.showSupportedDevicePicker()
                    }

                    1 -> { // 解绑关联手表
                        // watch_info or its id may be null and is passed on unchanged, as with the
                        // lock id.
                        val watchDeviceid = activity.deviceBean?.watch_info?.id
                        val family = RetrofitClient.getInstance().retrofit.create(
                            ApiService::class.java
                        )
                        val signedParams = SignedParams()
                        CameraV2Helpers.putUserId(BaseApplication.session, signedParams, "userid")
                        // Watch unbinding uses deleteRelatedLock with the key "watch_deviceid",
                        // and its result goes to DeviceCareManagerUnbindWatchObserver.
                        family.delRelatedLock(
                            CameraV2Helpers.buildParams(
                                signedParams,
                                "deviceid",
                                activity.deviceBean?.id,
                                "watch_deviceid",
                                watchDeviceid
                            )
                        )
                            .autoDisposeSingle(activity)
                            .subscribe(DeviceCareManagerUnbindWatchObserver(activity))
                    }
                }
            }
        }
    }


}
