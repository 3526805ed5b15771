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
        val a = activity
        // The dialog is not cancelable, so the delete prompt closes only through yes or cancel.
        // Yes passes index i with action 6.
        MaterialAlertDialogBuilder(a)
            .setCancelable(false)
            .setTitle(a.getString(R.string.tip))
            .setMessage(a.getString(R.string.is_del_x, (a.rooms[i] as RoomBean).title))
            .setPositiveButton(a.getString(R.string.is_yes),
                ActionDialogClickListener(a, i, 6) // 删除房间
            )
            .setNegativeButton(a.getString(R.string.is_cancel), DialogClickListener(26))
            .create().show()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val a = activity
        // Identity "3" or apiVersion "9" blocks editing with a toast. A null family does not
        // match, so it passes this check.
        if (a.family?.identity == "3" || BaseApplication.apiVersion == "9") {
            a.showToast(a.getString(R.string.no_identity))
            return
        }
        // A room with id "0" never opens the editor, and no room does while the list is in editing
        // mode.
        if ((a.rooms[i] as RoomBean).id != "0" && !a.isEditing) {
            val family = a.family
            val title = (a.rooms[i] as RoomBean).title
            val background = (a.rooms[i] as RoomBean).background
            val id = (a.rooms[i] as RoomBean).id
            val intent = Intent(a, EditRoomActivity::class.java)
            intent.putExtra("FAMILY_BEAN", family)
            intent.putExtra("ROOM_NAME", title)
            intent.putExtra("ROOM_BG", background)
            intent.putExtra("ROOM_ID", id)
            a.startActivity(intent)
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int): Boolean {
        val a = activity
        val isDragEnabled = a.isDragEnabled
        // Dragging needs editing mode, and when drag is enabled position 0 stays fixed. Returning
        // true consumes the long press, while false leaves it to the list.
        return if (a.isEditing && (!isDragEnabled || i != 0)) {
            a.itemTouchHelper.startDrag((a.binding as ActivityRoomManagerBinding).c.getChildViewHolder(view))
            view.setBackgroundColor(Colors.LIGHT_GRAY_2)
            true
        } else {
            false
        }
    }
}
