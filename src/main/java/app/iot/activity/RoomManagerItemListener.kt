/*
 * Serves as the click, child-click and long-click listener for the room list of
 * RoomManagerActivity. Positions from the adapter index activity.rooms directly, so that list must
 * stay in the same order as the adapter data. A child click confirms deletion through
 * ActionDialogClickListener mode 6, an item click opens EditRoomActivity, and a long click starts
 * a drag through the activity's itemTouchHelper while editing.
 */
package app.iot.activity

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.RoomBean
import zhy.iot.databinding.ActivityRoomManagerBinding

class RoomManagerItemListener(val activity: RoomManagerActivity) : BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The dialog is not cancelable, so back presses and outside taps do not close it; only its
        // buttons do.
        MaterialAlertDialogBuilder(activity)
            .setCancelable(false)
            .setTitle(activity.getString(R.string.tip))
            .setMessage(activity.getString(R.string.is_del_x, (activity.rooms[i] as RoomBean).title))
            .setPositiveButton(activity.getString(R.string.is_yes),
                ActionDialogClickListener(activity, i, 6) // 删除房间
            )
            .setNegativeButton(activity.getString(R.string.is_cancel), DialogClickListener(26))
            .create().show()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Identity "3" or api version "9" blocks room editing with a toast; a null family passes
        // this check.
        if (activity.family?.identity == "3" || BaseApplication.apiVersion == "9") {
            activity.showToast(activity.getString(R.string.no_identity))
            return
        }
        // A room with id "0" never opens the editor, and no room does while the list is in editing
        // mode.
        if ((activity.rooms[i] as RoomBean).id != "0" && !activity.isEditing) {
            val family = activity.family
            val title = (activity.rooms[i] as RoomBean).title
            val background = (activity.rooms[i] as RoomBean).background
            val id = (activity.rooms[i] as RoomBean).id
            val intent = Intent(activity, EditRoomActivity::class.java)
            intent.putExtra("FAMILY_BEAN", family)
            intent.putExtra("ROOM_NAME", title)
            intent.putExtra("ROOM_BG", background)
            intent.putExtra("ROOM_ID", id)
            activity.startActivity(intent)
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int): Boolean {
        val isDragEnabled = activity.isDragEnabled
        // In editing mode any row can be dragged, except row 0 when isDragEnabled is true;
        // returning true consumes the long press.
        return if (activity.isEditing && (!isDragEnabled || i != 0)) {
            activity.itemTouchHelper.startDrag((activity.binding as ActivityRoomManagerBinding).c.getChildViewHolder(view))
            view.setBackgroundColor(Colors.LIGHT_GRAY_2)
            true
        } else {
            false
        }
    }
}
