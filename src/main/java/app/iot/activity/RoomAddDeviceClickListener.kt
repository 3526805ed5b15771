/*
 * Handles two buttons of `RoomAddDeviceActivity`, picked by `type`. Type 0 sends the selected
 * devices to `addDeviceToRoom` for the activity's `roomId` and family, and `RoomAddDeviceObserver`
 * handles the reply. Any other type flips `isEmptyShown` and applies it as the selection state of
 * every device in the list.
 */
package app.iot.activity

import android.view.View
import zhy.iot.R
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DeviceUnSelectBean
import com.utils.DoubleClickChecker
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams

class RoomAddDeviceClickListener(val activity: RoomAddDeviceActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                var deviceIds = ""
                // Ids are joined with a trailing comma; for example, selected ids a and b give
                // "a,b,". An empty string means nothing is selected.
                activity.deviceList.forEach { (it as DeviceUnSelectBean).run { if (isSelect) deviceIds += this.deviceBean?.id + ',' } }
                if (deviceIds.isEmpty()) activity.showToast(activity.getString(R.string.p_choose_device))
                else {
                    // Dropping the last character turns "a,b," into "a,b".
                    deviceIds = deviceIds.substring(0, deviceIds.length - 1)
                    // A fast repeated click sends nothing.
                    if (!DoubleClickChecker.isFastDoubleClick()) AppLinkUtils.autoDisposeSingle(NetClient.instance.retrofit.create(IotApiService::class.java).addDeviceToRoom(CameraV2Helpers.buildMap(
                        SignedParams().apply {
                            CameraV2Helpers.putUserId(BaseApplication.session, this, "userid")
                            putParam("family_id", activity.family?.id)
                        },
                        "room_id",
                        activity.roomId,
                        "deviceid",
                        deviceIds
                      ), BaseApplication.apiVersion), activity).subscribe(RoomAddDeviceObserver(activity))
                }
            }

            else -> {
                activity.isEmptyShown = !activity.isEmptyShown
                activity.deviceList.forEach { (it as DeviceUnSelectBean).isSelect = activity.isEmptyShown }
                activity.unselectedAdapter.notifyDataSetChanged()
            }
        }
    }
}
