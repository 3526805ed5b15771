package app.iot.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.bean.DeviceBean

/**
 * A child click asks to move the device out of its room. A long press starts a drag reorder only
 * when isNeedsRefresh is set.
 */
class EditRoomItemListener(private val activity: EditRoomActivity) :
    BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemLongClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val a = activity
        // position indexes activity.devices, not the adapter's data, so the two must stay in the
        // same order. A non-DeviceBean element throws ClassCastException.
        val device = a.devices.get(position) as DeviceBean
        // Not cancelable: only the yes or cancel button closes it.
        val dialog = MaterialAlertDialogBuilder(a)
            .setCancelable(false)
            .setTitle(a.getString(R.string.tip))
            .setMessage(a.getString(R.string.if_move_device_out_room, device.title))
            .setPositiveButton(
                a.getString(R.string.is_yes),
                ActionDialogClickListener(a, position, 2)
            )
            .setNegativeButton(
                a.getString(R.string.is_cancel),
                NoOpDialogClickListener(28)
            )
        dialog.create().show()
    }

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        val a = activity
        // Returning false leaves the long press unhandled and starts no drag.
        if (!a.needsRefresh) {
            return false
        }
        a.itemTouchHelper.startDrag(a.binding.rv.getChildViewHolder(view))
        view.setBackgroundColor(Colors.LIGHT_GRAY_2)
        return true
    }
}
