/*
 * Binds the devices chosen for a scene's run actions into item_scene_selected_device. Each row
 * shows the device title and a crcr-based control tip. For a selected device it adds a text giving
 * how many commands it has.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.DeviceBean

class NetSceneDeviceSelectedRunAdapter : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_scene_selected_device){

    override fun convert(holder: BaseViewHolder, item: DeviceBean?) {
        if (item != null) {
            holder.setText(R.id.tv_device_name, item.title)
            // crcr null, empty or "000000" hides the tip; other values must have at least six
            // characters, because positions 0 to 5 are read.
            if (item.crcr != null && item.crcr!!.isNotEmpty()) {
                if (item.crcr?.equals("000000") == true) {
                    holder.setGone(R.id.tv_crcr_tip, false)
                } else {
                    holder.setGone(R.id.tv_crcr_tip, true)
                    holder.addOnClickListener(R.id.tv_crcr_tip)
                    val sb = StringBuilder()
                    // '1' at 0, 2 or 4 adds the master-control label and '1' at 1, 3 or 5 adds the
                    // target-control label, in that order.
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

            // Reset on every bind; the count text appears only when the device is selected and
            // selectCount is above zero.
            holder.setText(R.id.tv_cmd, "")
            if (item.isSceneSelect && item.selectCount>0) {
                holder.setText(R.id.tv_cmd, mContext.getString(R.string.scene_control_comment_count_x, item.selectCount))
            }
        }
    }
}
