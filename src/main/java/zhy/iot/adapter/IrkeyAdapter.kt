/*
 * Draws infrared key buttons from CustomKey items, where v decides the text colour and n decides
 * the label.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.CustomKey

class IrkeyAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_ir_key) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        val bean = item as CustomKey
        // A null or empty v marks the key as not set by using c_ir_not_set.
        if (bean.v.isNullOrEmpty()) {
            helper.setTextColor(R.id.tv_ir_key,mContext.resources.getColor(R.color.c_ir_not_set))
        } else {
            helper.setTextColor(R.id.tv_ir_key,mContext.resources.getColor(R.color.c_ir_set))
        }
        // A key with no name shows "+" in the set colour, which overrides the colour chosen above
        // even when v is empty.
        if (bean.n.isNullOrEmpty()) {
            helper.setText(R.id.tv_ir_key, "+")
            helper.setTextColor(R.id.tv_ir_key,mContext.resources.getColor(R.color.c_ir_set))
        } else {
            helper.setText(R.id.tv_ir_key, bean.n)
        }
    }
}
