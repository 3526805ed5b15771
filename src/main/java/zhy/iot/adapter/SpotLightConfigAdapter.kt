/*
 * Shows one spotlight config entry per row with a delete icon whose clicks reach the adapter's
 * child-click listener.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.SpotLightConfigBean

class SpotLightConfigAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_spotlight_config) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        item as SpotLightConfigBean
        // With an empty tip the data text goes into tv_tip and tv_data is not touched. Otherwise
        // data goes to tv_data and the tip to tv_tip.
        if (item.tip.isEmpty()) {
            holder.setText(R.id.tv_tip, item.data)
        } else {
            holder.setText(R.id.tv_data, item.data)
            holder.setText(R.id.tv_tip, item.tip)
        }
        // Registering iv_del routes its taps to the child-click listener set on this adapter.
        holder.addOnClickListener(R.id.iv_del)
    }
}
