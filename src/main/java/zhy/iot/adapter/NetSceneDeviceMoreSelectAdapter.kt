/*
 * Binds DeviceBean rows for the multi-select device list of a scene. Each row shows the device
 * title and a selection icon chosen by isSceneSelectPre. It also shows an optional control tip
 * built from the crcr flag string, and a command count for selected devices.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.DeviceBean

class NetSceneDeviceMoreSelectAdapter : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_scene_select_device) {

    override fun convert(holder: BaseViewHolder, item: DeviceBean?) {
        if (item != null) {
            holder.setText(R.id.tv_device_name, item.title)
            // Exactly one of the two icons is visible, switched by canSceneMoreSelect; setVisible
            // keeps both slots in the layout.
            holder.setVisible(R.id.iv_selected, !item.canSceneMoreSelect)
            holder.setVisible(R.id.iv_select, item.canSceneMoreSelect)
            // A null or empty crcr hides the tip, and so does "000000"; any other value needs at
            // least six characters, because positions 0 to 5 are read.
            if (item.crcr != null && item.crcr!!.isNotEmpty()) {
                if (item.crcr?.equals("000000") == true) {
                    holder.setGone(R.id.tv_crcr_tip, false)
                } else {
                    holder.setGone(R.id.tv_crcr_tip, true)
                    holder.addOnClickListener(R.id.tv_crcr_tip)
                    val sb = StringBuilder()
                    // Even positions 0, 2 and 4 add the master-control label and odd positions 1,
                    // 3 and 5 add the target-control label, so "100001" shows both, master first.
                    if (item.crcr?.get(0) == '1' || item.crcr?.get(2) == '1' || item.crcr?.get(4) == '1') {
                        sb.append(mContext.getString(R.string.scene_master_control))
                    }
                    if (item.crcr?.get(1) == '1' || item.crcr?.get(3) == '1' || item.crcr?.get(5) == '1') {
                        sb.append(mContext.getString(R.string.scene_target_control))
                    }
                    holder.setText(R.id.tv_crcr_tip, sb)
                }
            } else {
                holder.setGone(R.id.tv_crcr_tip, false)
            }
            if (item.isSceneSelectPre) {
                holder.setImageResource(R.id.iv_select, R.drawable.icon_list_selected)
            } else {
                holder.setImageResource(R.id.iv_select, R.drawable.icon_list_normal)
            }
            // Cleared first so a recycled row never keeps a count from another device; the count
            // appears only for selected devices with a count above zero.
            holder.setText(R.id.tv_cmd, "")
            if (item.isSceneSelect && item.selectCount > 0) {
                holder.setText(R.id.tv_cmd, mContext.getString(R.string.scene_control_comment_count_x, item.selectCount))
            }
        }
    }
}
