/*
 * Handles the buttons of two dialogs on the control-detail screen, told apart by the mode. Mode 0
 * is an options list whose index chooses between editing the control, moving it to a room, and
 * asking to delete it. The delete question chains to a new instance of this class with mode 1,
 * whose positive button sends a signed delete request tied to the activity's lifecycle.
 */
package app.iot.activity

import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.listener2.DialogActionListener
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import ipcamera.util.CameraV2Helpers
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication

class ControlDetailDialogListener(
    @JvmField val activity: ControlDetailActivity,
    @JvmField val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                // Here which is the index of the tapped list item; any index other than 0 to 2
                // does nothing.
                when (which) {

                    0 -> {
                        ControlDiyActivity.ControlDiyLauncher.start(
                            activity,
                            activity.controlId,
                            activity.mainId,
                            activity.mac,
                            activity.type
                        )
                    }

                    1 -> {
                        DeviceMagRoomActivity.startForRoom(activity, activity.deviceId, activity.roomId)
                    }


                    // Deletion needs a second confirmation: the positive button re-enters this
                    // class with mode 1, which falls into the request branch below.
                    2 -> {
                        MaterialAlertDialogBuilder(activity)
                            .setCancelable(false)
                            .setMessage(activity.getString(R.string.is_del_control))
                            .setPositiveButton(
                                activity.getString(R.string.is_yes),
                                ControlDetailDialogListener(activity, 1)
                            )
                            .setNegativeButton(
                                activity.getString(R.string.is_cancel),
                                DialogActionListener(19)
                            )
                            .create()
                            .show()
                    }


                    else -> {}
                }

            }

            else -> {
                // Every mode other than 0 sends the delete request; the parameters carry the
                // current user's id under "userid" and the control id under "id" before they are
                // signed.
                val client = NetClient.getInstance().retrofit
                val service = client.create(IotApiService::class.java)
                val params = SignedParams()
                CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
                params.putParam("id", activity.controlId)
                // The single is bound to the activity through autoDisposeSingle, and
                // DeleteDeviceSubscriber handles the result.
                AppLinkUtils.autoDisposeSingle(
                    service.deleteHwDeviceWithToken(params.buildSignedParams()),
                    activity
                )
                    .subscribe(DeleteDeviceSubscriber(activity))
            }
        }
    }
}
