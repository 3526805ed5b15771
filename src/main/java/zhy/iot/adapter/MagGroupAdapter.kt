/*
 * Binds each group as a button showing the group title, colored teal when selected and light gray
 * otherwise.
 */
package zhy.iot.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.button.MaterialButton
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.bean.GroupBean

class MagGroupAdapter() : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_mag_group) {


    override fun convert(holder: BaseViewHolder, item: Any) {
        item as GroupBean
        holder.getView<MaterialButton>(R.id.bt_group).text = item.title
        // Both branches set the color, so a recycled button never keeps the previous group's
        // selection color.
        if (item.isSelect) {
            holder.getView<MaterialButton>(R.id.bt_group).setBackgroundColor(
                    Colors.TEAL)
        } else {
            holder.getView<MaterialButton>(R.id.bt_group).setBackgroundColor(
                    Color.LTGRAY)
        }
    }

}
