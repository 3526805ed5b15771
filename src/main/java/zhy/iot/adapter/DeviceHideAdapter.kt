/*
 * Binds DeviceBean rows for the hidden-device list. Each row shows the title, an offline tag, an
 * icon chosen through DeviceFactory, and the room title looked up in DeviceCache by groupid.
 */
package zhy.iot.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.HasSubType

class DeviceHideAdapter :
    BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_hide_device) {

    override fun convert(holder: BaseViewHolder, item: DeviceBean) {
        holder.setText(R.id.tv_device_title, item.title)
        // online is compared as the string "1". Any other value, null included, shows the offline
        // tag.
        if (item.online == "1") {
            holder.setGone(R.id.tv_device_offline, false)
        } else {
            holder.setGone(R.id.tv_device_offline, true)
        }
        val dt = DeviceFactory.getDevice(item.type)
        val iv = holder.getView<ImageView>(R.id.iv_device_logo)
        // A subtype image is used only when the device type implements HasSubType and the bean has
        // a non-blank subtype. Otherwise the generic img is loaded.
        if (dt is HasSubType && !item.subtype.isNullOrBlank()) {
            Glide.with(iv).load(dt.getSubImg(item.subtype ?: "-1"))
                .into(iv)
        } else {
            Glide.with(iv).load(dt.img).into(iv)
        }
        val name = DeviceCache.getInstance().getRoomTitle(item.groupid)
        holder.setText(R.id.tv_sub_title, name)
    }
}
