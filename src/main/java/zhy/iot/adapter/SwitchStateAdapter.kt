/*
 * Shows a title and a data value per row, taken from a possibly null SwitchStateBean.
 */
package zhy.iot.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.SwitchStateBean

class SwitchStateAdapter :
    BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_switch_state) {
    override fun convert(holder: BaseViewHolder, item: Any?) {
        // With a null item, each ?. yields null, and both text views receive null text.
        item as SwitchStateBean?
        val ivLogo = holder.getView<AppCompatImageView>(R.id.iv_logo)
        holder.setText(R.id.tv_title, item?.title)
        holder.setText(R.id.tv_data, item?.data)
    }
}
