/*
 * Lists rooms by title and colours the room whose id equals selectedId teal, and every other room
 * dark gray.
 */
package zhy.iot.adapter

import app.listener2.Colors
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.RoomBean

class HomeRoomSelectAdapter : BaseQuickAdapter<RoomBean, BaseViewHolder>(R.layout.item_home_selcet_room) {

    /**
     * This value is read only inside convert, so changing it recolours rows only after they are
     * bound again.
     */
    var selectedId = ""

    override fun convert(helper: BaseViewHolder, item: RoomBean) {
        val bean = item
        if (bean.id == selectedId) {
            helper.setTextColor(R.id.tv_room, Colors.TEAL)
        } else {
            helper.setTextColor(R.id.tv_room, Colors.DARK_GRAY)
        }

        helper.setText(R.id.tv_room, bean.title)
    }
}
