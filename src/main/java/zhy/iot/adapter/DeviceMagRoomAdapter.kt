/*
 * Binds RoomBean rows to the room title and a device count filled into the device_count_x format
 * string. iv_is_room is shown only when isSelect is true.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.RoomBean

class DeviceMagRoomAdapter : BaseQuickAdapter<RoomBean, BaseViewHolder>(R.layout.item_mag_room) {
    override fun convert(holder: BaseViewHolder, item: RoomBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_sub_title, mContext.getString(R.string.device_count_x, item.dev_count))
        holder.setGone(R.id.iv_is_room,item.isSelect)
    }
}
