/*
 * Handles button presses from the dialogs of an IR remote control's detail screen. In mode 0 the
 * pressed index picks an option menu entry: edit, move to another room, delete, or send the stored
 * remote command. Any other mode means deletion was confirmed and sends the delete request. The
 * delete entry opens a confirmation dialog whose positive button is a new instance in mode 1, so
 * the request goes out only after that second press.
 */
package app.iot.activity

import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication
import zhy.iot.bean.IrConfigBean

/**
 * `mode` is fixed at construction, and `which` is the index the dialog passes for the pressed
 * entry or button.
 */
class IrControlDetailClickListener(val activity: IrControlDetailActivity, val mode: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            // Mode 0: entries of the control's option menu
            0 -> {
                when (which) {
                    0 -> {
                        // Copies the current `hwItem` fields into an `IrConfigBean` for the edit
                        // screen. Every access is null-safe, so a missing `hwItem` passes nulls
                        // instead of throwing.
                        val remote = IrConfigBean(activity.hwItem?.irext_remote_id, activity.hwItem?.sub_cate, activity.hwItem?.remote_map, activity.hwItem?.category_id, activity.hwItem?.title, null, activity.hwItem?.deviceid, activity.hwItem?.macaddress)
                        IrControlAddEditActivity.start(activity, remote, activity.hwItem?.id)
                    }

                    1 -> {
                        DeviceMagRoomActivity.startForRoom(activity, activity.hwItem?.deviceid, activity.roomId)
                    }

                    // Asks first. Cancelling goes to `DialogClickListener(8)`, and confirming
                    // comes back to this class with mode 1.
                    2 -> {
                        MaterialAlertDialogBuilder(activity)
                            .setCancelable(false)
                            .setMessage(activity.getString(R.string.is_del_control))
                            .setPositiveButton(activity.getString(R.string.is_yes), IrControlDetailClickListener(activity, 1))
                            .setNegativeButton(activity.getString(R.string.is_cancel), DialogClickListener(8))
                            .create()
                            .show()
                    }

                    3 -> {
                        // Does nothing when `hwItem` or its `remote_map` is null.
                        activity.hwItem?.remote_map?.apply {
                            activity.sendRemoteCommand(this)
                        }
                    }
                }
            }

            // Otherwise: delete confirmed, send the delete request
            else -> {
                // The user id goes in under "userid" and the item id under "id", and the signed
                // parameters are built last, when the request is made.
                val service = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
                val params = SignedParams()
                CameraV2Helpers.putUserId(BaseApplication.instance, params, "userid")
                params.putParam("id", activity.hwItem?.id)
                // The Single is wrapped with the activity by `autoDisposeSingle` before
                // subscribing, and the response is handled by `IrControlDeleteObserver`.
                AppLinkUtils.autoDisposeSingle(service.deleteHwDeviceWithToken(params.buildSignedParams()), activity)
                    .subscribe(IrControlDeleteObserver(activity))
            }
        }
    }
}
