/*
 * Handles three clicks on the room manager screen, chosen by mode. Mode 0 acts as back and asks
 * for confirmation while editing. Mode 1 toggles edit mode and, when leaving it, sends the new
 * room order to the server. Any other mode opens AddRoomActivity for the activity's family. The
 * activity's isEditing flag is the state that both of the first two paths read.
 */
package app.iot.activity

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DoubleClickChecker
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.bean.RoomBean

class RoomManagerClickListener(val activity: RoomManagerActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The room order is only sent when edit mode is turned off, so while editing a
                // non-cancelable dialog asks before leaving.
                if (activity.isEditing) {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.is_edit_state))
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            SharedDialogClickListener(activity, 0)
                        )
                        .setNegativeButton(
                            activity.getString(R.string.is_cancel),
                            DialogClickListener(26)
                        )
                        .create().show()
                } else {
                    activity.finish()
                }
            }

            1 -> {
                activity.isEditing = !activity.isEditing

                if (activity.isEditing) {
                    activity.binding.normalModeView.visibility = View.GONE
                    TitleBarUtils.setRightText(
                        activity,
                        activity.getString(R.string.complete),
                        null
                    )
                    // Rows can only be dragged while the touch helper is attached, which happens
                    // in edit mode, and passing null detaches it on exit.
                    activity.itemTouchHelper.attachToRecyclerView(activity.binding.recyclerView)
                } else {
                    activity.binding.normalModeView.visibility = View.VISIBLE
                    TitleBarUtils.setRightText(activity, activity.getString(R.string.manage), null)
                    activity.itemTouchHelper.attachToRecyclerView(null)

                    // Room ids in their current order, each followed by "|"
                    var orderParam = ""
                    // Rooms with a null id or id 0 are left out. For ids 0, 12 and 5 in that
                    // order, the parameter is 12|5|.
                    for (roomBean in activity.rooms) {
                        roomBean as RoomBean
                        if (roomBean.id != null && roomBean.id != "0") {
                            orderParam += "${roomBean.id}|"
                        }
                    }
                    // No request is sent when no room qualifies or on a fast double click, but
                    // edit mode still switches off.
                    if (orderParam.isNotEmpty() && !DoubleClickChecker.isFastDoubleClick()) {
                        val iotApiService = NetClient.getInstance().retrofit
                            .create(IotApiService::class.java)
                        val params = SignedParams()
                        CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
                        // The request is passed to AppLinkUtils.autoDispose together with the
                        // activity, and RoomManagerSubscriber handles its reply.
                        AppLinkUtils.autoDispose(
                            iotApiService.sortRooms(
                                CameraV2Helpers.buildMap(
                                    params,
                                    "family_id", activity.family?.id,
                                    "orderparam", orderParam
                                ), BaseApplication.apiVersion
                            ), activity
                        )
                            .subscribe(RoomManagerSubscriber(activity))
                    }
                }

                // The adapter is given the new mode in both directions so rows redraw in edit or
                // normal form.
                val adapter = activity.roomAdapter
                adapter.isEditMode = activity.isEditing
                adapter.notifyDataSetChanged()
            }

            else -> {
                AddRoomActivity.start(activity, activity.family)
            }
        }
    }
}
