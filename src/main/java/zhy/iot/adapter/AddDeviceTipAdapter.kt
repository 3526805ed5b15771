/*
 * Binds an add-device tip row: the step image, the tip text and, for positive steps, a formatted
 * step count.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import zhy.iot.R
import zhy.iot.bean.AddDeviceTipBean

class AddDeviceTipAdapter : BaseQuickAdapter<AddDeviceTipBean, BaseViewHolder>(R.layout.item_add_sub_tip) {
    override fun convert(holder: BaseViewHolder, item: AddDeviceTipBean) {
        holder.setImageResource(R.id.iv_step, item.imgRes)
        holder.setText(R.id.tv_tip, item.tipString)
        if (item.step > 0) {
            holder.setText(
                R.id.tv_step, mContext.getString(R.string.add_device_setp_count_x, item.step)
            )
        } else {
            // Zero or negative steps clear the label so a reused row does not keep an earlier step
            // number.
            holder.setText(R.id.tv_step, "")
        }
    }
}
