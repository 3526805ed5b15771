/*
 * Handles the two buttons of the add-room screen, chosen by type. Type 0 checks the typed room
 * name and sends an add-room request whose reply goes to AddRoomObserver. Any other type opens the
 * room background picker. The request is tied to the activity's lifecycle through
 * autoDisposeSingle.
 */
package app.iot.activity

import android.view.View
import com.utils.DoubleClickChecker
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication

class AddRoomClickListener(val activity: AddRoomActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Only an empty name is rejected, so a name made of spaces passes and is sent
                // exactly as typed.
                if (activity.binding.edRoomName.text.toString().isEmpty()) {
                    activity.showToast(activity.getString(R.string.p_edit_room_name))
                } else {
                    // The double-tap check runs after validation, so an empty name always shows
                    // its toast, while a fast repeat tap on a valid name returns before any
                    // request is built.
                    if (DoubleClickChecker.isFastDoubleClick()) return
                    val iotApi = NetClient.getInstance().retrofit.create(
                        IotApiService::class.java)
                    val signedParams = SignedParams()
                    CameraV2Helpers.putUserId(
                        BaseApplication.session, signedParams,
                        "userid"
                    )
                    // family_id takes activity.familyBean?.id, which is null when the activity
                    // holds no family.
                    signedParams.putParam("family_id", activity.familyBean?.id)
                    signedParams.putParam(
                        "title",
                        activity.binding.edRoomName.text.toString()
                    )
                    signedParams.putParam("background", activity.roomBg)
                    AppLinkUtils.autoDisposeSingle(
                        iotApi.addRoom(
                            signedParams.buildSignedParams(),
                            BaseApplication.apiVersion
                        ), activity
                    ).subscribe(AddRoomObserver(activity))
                }
            }
            else -> {
                RoomBgSettingActivity.start(activity)
            }
        }

    }

}
