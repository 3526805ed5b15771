/*
 * Handles the taps on a room editing screen, with one action code fixed per listener: 0 renames
 * the room through a dialog, 1 and 2 open RoomBgSettingActivity, 3 enters device sorting mode, 4
 * leaves it and saves the new order, and any other code opens RoomAddDeviceActivity. Sorting mode
 * is held in the activity's needsRefresh flag, which is copied into the device adapter's editMode.
 * The ItemTouchHelper is attached to the list only between actions 3 and 4, and the saved order is
 * sent to the server only when the app is not in local mode.
 */
package app.iot.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import network2.IotApiService as ApiService
import network2.NetClient
import network2.SignedParams as ParamsBuilder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.AppMode
import ipcamera.util.CameraV2Helpers
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication

class EditRoomClickListener(internal val activity: EditRoomActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val view = activity.layoutInflater.inflate(R.layout.dialog_edit_name, null)
                val text = view.findViewById<EditText>(R.id.ed_name)
                text.setHint(R.string.p_edit_room_name)
                // Prefills the current name; the new text reaches activity.editRoomName only when
                // the positive button is pressed.
                text.setText(activity.roomName)
                MaterialAlertDialogBuilder(activity).setCancelable(true)
                    .setTitle(activity.getString(R.string.activity_room_name)).setView(view)
                    .setPositiveButton(activity.getString(R.string.is_yes)) { _, _ ->
                        activity.editRoomName(text.text.toString())
                    }
                    .setNegativeButton(activity.getString(R.string.is_cancel)) { dialog, _ -> dialog.dismiss() }
                    .create().show()
                // Focus is requested after show(), so the field is ready for typing once the
                // dialog is up.
                text.requestFocus()
            }
            1 -> RoomBgSettingActivity.start(activity)
            2 -> RoomBgSettingActivity.start(activity)
            3 -> {
                activity.needsRefresh = true
                // v is the button that was tapped and must not be null. It hides itself and the
                // opposite button (tvConfig here, tvMag in action 4) is shown.
                v!!.visibility = View.GONE
                activity.binding.tvConfig.visibility = View.VISIBLE
                activity.binding.btAddDevice.visibility = View.GONE
                // Attaching the helper to the RecyclerView turns on drag handling for reordering;
                // action 4 detaches it again by passing null.
                activity.itemTouchHelper.attachToRecyclerView(activity.binding.rv)
                activity.deviceAdapter.editMode = activity.needsRefresh
                activity.deviceAdapter.notifyDataSetChanged()
            }
            4 -> {
                activity.needsRefresh = false
                v!!.visibility = View.GONE
                activity.binding.tvMag.visibility = View.VISIBLE
                activity.binding.btAddDevice.visibility = View.VISIBLE
                activity.itemTouchHelper.attachToRecyclerView(null)
                activity.deviceAdapter.editMode = activity.needsRefresh
                activity.deviceAdapter.notifyDataSetChanged()
                // Device ids in their current order, each followed by "|"
                var devicemsg = ""
                var i = 0
                val len = activity.devices.size
                // For devices with ids 7 and 3 in that order, the loop builds "7|3|", trailing
                // separator included.
                while (i < len) {
                    val devices = activity.devices[i]
                    devicemsg += devices.id.toString() + "|"
                    i++
                }
                // In local mode the reordered list stays only in memory and no request is made.
                if (!AppMode.isLocal()) {
                    val apiService: ApiService = NetClient.getInstance().retrofit.create(ApiService::class.java)
                    val params = ParamsBuilder()
                    CameraV2Helpers.putUserId(BaseApplication, params, "userid")
                    params.add("family_id", activity.familyBean?.id)
                    // autoDisposeSingle ties the request to the activity, and EditRoomSaveObserver
                    // handles the reply.
                    AppLinkUtils.autoDisposeSingle(
                        apiService.sortRoomDevices(
                            CameraV2Helpers.buildMap(params, "room_id", activity.roomId, "orderparam", devicemsg),
                            BaseApplication.apiVersion
                        ), activity
                    )
                        .subscribe(EditRoomSaveObserver(activity))
                }
            }
            else -> {
                val intent = Intent(activity, RoomAddDeviceActivity::class.java)
                intent.putExtra("ROOM_ID", activity.roomId)
                intent.putExtra("ROOM_NAME", activity.roomName)
                intent.putExtra("FAMILY_BEAN", activity.familyBean)
                activity.startActivity(intent)
            }
        }
    }
}
