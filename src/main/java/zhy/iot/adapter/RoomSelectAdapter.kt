/*
 * Renders each room as a name tag whose background and text color show whether the room is
 * selected.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.bean.RoomSelectBean

class RoomSelectAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_tip_name) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        val roomBean = item as RoomSelectBean

        helper.setText(R.id.tv_name, roomBean.roomName)
        // Both branches set the background and the color, so a recycled tag never keeps the other
        // state's style.
        if (roomBean.isSelect) {//选中
            helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_select_green)
            helper.setTextColor(R.id.tv_name, Colors.TEAL)
        } else {//未选中
            helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_tip_name)
            helper.setTextColor(R.id.tv_name, Colors.DARK_GRAY)
        }
    }
}
