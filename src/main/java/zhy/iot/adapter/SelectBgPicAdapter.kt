/*
 * Shows one background picture per row; the bean's pic string holds a drawable resource id written
 * in decimal.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.SelectBgPicBean

class SelectBgPicAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_select_bg_pic) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        item as SelectBgPicBean
        // A null pic leaves the image unset; a non-numeric pic makes toInt throw
        // NumberFormatException.
        item.pic?.toInt()?.let { holder.setImageResource(R.id.iv_bg, it) }
    }
}
