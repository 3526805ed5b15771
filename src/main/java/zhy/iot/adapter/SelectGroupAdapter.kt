/*
 * Renders each GroupBean as a button labelled with its title. The button is teal with white text
 * when the group is selected, and light gray with teal text otherwise.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.button.MaterialButton
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.bean.GroupBean

class SelectGroupAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_select_group) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        item as GroupBean
        holder.getView<MaterialButton>(R.id.bt_group).text = item.title
        // Both branches set both the background and the text color. This keeps a recycled holder
        // from keeping the previous row's selected style.
        if (item.isSelect) {
            holder.getView<MaterialButton>(R.id.bt_group)
                .setBackgroundColor(Colors.TEAL)
            holder.getView<MaterialButton>(R.id.bt_group)
                .setTextColor(Colors.WHITE)
        } else {
            holder.getView<MaterialButton>(R.id.bt_group)
                .setBackgroundColor(Colors.LIGHT_GRAY_2)
            holder.getView<MaterialButton>(R.id.bt_group)
                .setTextColor(Colors.TEAL)
        }
    }
}
