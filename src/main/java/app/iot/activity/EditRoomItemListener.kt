/*
 * Handles clicks on device rows while a room is being edited. A tap on a row's child view opens a
 * dialog that back presses or outside touches cannot dismiss. It asks whether to move that device
 * out of the room, and confirming hands the row position to ActionDialogClickListener. A long
 * press drags the row through the activity's ItemTouchHelper.
 */
package app.iot.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.bean.DeviceBean

class EditRoomItemListener(private val activity: EditRoomActivity) :
    BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemLongClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast throws ClassCastException if the list entry at this position is not a
        // DeviceBean.
        val device = activity.devices.get(position) as DeviceBean
        val dialog = MaterialAlertDialogBuilder(activity)
            .setCancelable(false)
            .setTitle(activity.getString(R.string.tip))
            .setMessage(activity.getString(R.string.if_move_device_out_room, device.title))
            .setPositiveButton(
                activity.getString(R.string.is_yes),
                ActionDialogClickListener(activity, position, 2)
            )
            .setNegativeButton(
                activity.getString(R.string.is_cancel),
                NoOpDialogClickListener(28)
            )
        dialog.create().show()
    }

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // Returning false leaves the long press unhandled, so dragging works only while
        // needsRefresh is true.
        if (!activity.needsRefresh) {
            return false
        }
        activity.itemTouchHelper.startDrag(activity.binding.rv.getChildViewHolder(view))
        view.setBackgroundColor(Colors.LIGHT_GRAY_2)
        return true
    }
}
