/*
 * Binds each string key in the device list to an icon and a title. The group keys "light",
 * "switch" and "curtain", the "2B_mesh" spotlight and the special "EE" and "00" entries get fixed
 * artwork. Any other key takes DeviceFactory's image and name. Icons are square and sized from the
 * screen width.
 */
package zhy.iot.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.DensityUtils

import zhy.iot.R
import zhy.iot.bean.DeviceFactory

class AddDeviceListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_add_device_list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<AppCompatImageView>(R.id.iv_logo)

        // Uses 78% of the screen width minus four 20dp gaps, split in three and truncated. For
        // example, 1080px at density 3 gives (842.4 - 240) / 3 = 200.8, so 200px.
        val itemSize: Int = ((0.78 * DensityUtils.screenWidth - 4 * DensityUtils.dp2px(20f)) / 3).toInt()
        // Looked up for every key, although only the else branch reads it.
        val device = DeviceFactory.getDevice(item)
        when (item) {
            "2B_mesh" -> {
                Glide.with(imageView).load(R.drawable.device_spotlight_mesh).override(itemSize, itemSize).into(imageView)
                holder.setText(R.id.tv_title, R.string.device_spotlight_cw_rgb_mesh)
            }
            "light" -> {
                Glide.with(imageView).load(R.drawable.device_group_light).override(itemSize, itemSize).into(imageView)
                holder.setText(R.id.tv_title, R.string.device_group_light)
            }
            "switch" -> {
                Glide.with(imageView).load(R.drawable.device_group_switch).override(itemSize, itemSize).into(imageView)
                holder.setText(R.id.tv_title, R.string.device_group_switch)
            }
            "curtain" -> {
                Glide.with(imageView).load(R.drawable.device_group_curtain).override(itemSize, itemSize).into(imageView)
                holder.setText(R.id.tv_title, R.string.device_group_curtain)
            }
            "EE" -> { //Add more
                Glide.with(imageView).load(R.drawable.device_lot_config)
                    .override(itemSize, itemSize)
                    .into(imageView)
                holder.setText(R.id.tv_title, R.string.add_device_more)
            }
            "00" -> { //Add auto
                Glide.with(imageView).load(R.drawable.device_auto).override(itemSize, itemSize).into(imageView)
                holder.setText(R.id.tv_title, R.string.add_device_auto)
            }
            else -> {
                // Unmatched keys fall back to the factory's image and localized name.
                Glide.with(imageView).load(device.img).override(itemSize, itemSize).into(imageView)
                holder.setText(R.id.tv_title, device.getName(mContext))
            }
        }
    }
}
