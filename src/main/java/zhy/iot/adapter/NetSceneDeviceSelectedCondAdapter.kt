/*
 * Binds the already selected devices of a scene condition list into item_scene_selected_device.
 * Each row shows the device title and a crcr-based control tip. For a selected device it also
 * shows the command title of its net_scene_cond, or a fixed "already selected" text for some
 * device types.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.DeviceBean

class NetSceneDeviceSelectedCondAdapter : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_scene_selected_device){

    override fun convert(holder: BaseViewHolder, item: DeviceBean?) {
        if (item != null) {
            holder.setText(R.id.tv_device_name, item.title)
            // crcr null, empty or "000000" hides the tip; otherwise six positions are read, so the
            // string needs at least six characters.
            if (item.crcr != null && item.crcr!!.isNotEmpty()) {
                if (item.crcr?.equals("000000") == true) {
                    holder.setGone(R.id.tv_crcr_tip, false)
                } else {
                    holder.setGone(R.id.tv_crcr_tip, true)
                    holder.addOnClickListener(R.id.tv_crcr_tip)
                    val sb = StringBuilder()
                    // Any '1' at positions 0, 2 or 4 adds the master-control label and any '1' at
                    // 1, 3 or 5 adds the target-control label; both can appear together.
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

            // Cleared so recycled rows of unselected devices show no command text.
            holder.setText(R.id.tv_cmd, "")
            if (item.isSceneSelect) {
                // Set first and then overwritten for the listed dev_type values; the nullable
                // equals gives false when net_scene_cond or dev_type is null, so those rows keep
                // the code_title.
                holder.setText(R.id.tv_cmd, item.net_scene_cond?.code_title)
                when {
                    // dev_type "20", "58", "15", "69" and "1F" all replace the command title with
                    // the same "already selected" string resource.
                    item.net_scene_cond?.dev_type.equals("20") -> {
                        holder.setText(R.id.tv_cmd, R.string.scene_device_had_selected)
                    }
                    item.net_scene_cond?.dev_type.equals("58") -> {
                        holder.setText(R.id.tv_cmd, R.string.scene_device_had_selected)
                    }
                    item.net_scene_cond?.dev_type.equals("15") -> {
                        holder.setText(R.id.tv_cmd, R.string.scene_device_had_selected)
                    }
                    item.net_scene_cond?.dev_type.equals("69") -> {
                        holder.setText(R.id.tv_cmd, R.string.scene_device_had_selected)
                    }
                    item.net_scene_cond?.dev_type.equals("1F") -> {
                        holder.setText(R.id.tv_cmd, R.string.scene_device_had_selected)
                    }
                }
            }
        }
    }
}
