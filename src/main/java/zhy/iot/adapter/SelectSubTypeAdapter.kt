/*
 * Shows a sub-type icon per row and, when a names array was passed in, the matching sub-type name.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.SelectSubPicBean

class SelectSubTypeAdapter(private val subTypeNames: Array<String>? = null) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_select_sub_type) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        item as SelectSubPicBean
        // pic is used as a drawable resource id and set as the logo's background.
        holder.setBackgroundRes(R.id.iv_logo, item.pic)
        subTypeNames?.let {
            // type indexes the names array directly, so a type outside 0 until size throws
            // ArrayIndexOutOfBoundsException.
            holder.setText(R.id.tv_title, subTypeNames[item.type])
        }
    }
}
