/*
 * Shows each IrSelectBean's name in tv_msg; items are held as Any and cast, so any other type
 * throws ClassCastException.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.IrSelectBean

class IrSelectAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_ir_select) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        val bean = item as IrSelectBean
        helper.setText(R.id.tv_msg, bean.name)
    }
}
