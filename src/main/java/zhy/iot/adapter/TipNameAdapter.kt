/*
 * Shows each string item unchanged as the row's name.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R

class TipNameAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_tip_name) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        item as String
        holder.setText(R.id.tv_name, item)
    }
}
