/*
 * Shows each string item up to its first "#", with the row's name view marked selected.
 */
package zhy.iot.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R

class SelectNameAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_select_name) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        item as String
        // split keeps the part before the first "#": "Lamp#12" shows "Lamp", and a string without
        // "#" shows whole.
        holder.getView<TextView>(R.id.tv_name).text = item.split("#")[0]
        holder.getView<TextView>(R.id.tv_name).isSelected = true
    }
}
