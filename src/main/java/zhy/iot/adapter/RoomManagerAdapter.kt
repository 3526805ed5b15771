/*
 * Binds a room row with its title and device count, and uses the room id and the isEditMode flag
 * to choose which of the delete, sort and arrow icons to show.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.RoomBean

class RoomManagerAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_room_manager) {
    /**
     * This is read only while a row is being bound, so a change appears on rows only after they
     * are bound again.
     */
    var isEditMode = false

    override fun convert(holder: BaseViewHolder, item: Any?) {
        val roomBean = item as RoomBean

        holder.setText(R.id.tv_title, roomBean.title)
        holder.setText(R.id.tv_sub_title, mContext.getString(R.string.device_count_x, roomBean.dev_count))

        when (roomBean.id) {
            "0" -> {
                holder.setGone(R.id.iv_del, false)
                holder.setGone(R.id.iv_sort, false)
                holder.setGone(R.id.iv_arrow, true)
            }
            else -> {
                when (isEditMode) {
                    true -> {
                        holder.setGone(R.id.iv_del, true)
                        holder.setGone(R.id.iv_sort, true)
                        holder.setGone(R.id.iv_arrow, false)
                        // Delete clicks reach the adapter's child-click listener only from rows
                        // bound in edit mode.
                        holder.addOnClickListener(R.id.iv_del)
                    }
                    false -> {
                        holder.setGone(R.id.iv_del, false)
                        holder.setGone(R.id.iv_sort, false)
                        holder.setGone(R.id.iv_arrow, true)
                    }
                }
            }
        }
    }
}
