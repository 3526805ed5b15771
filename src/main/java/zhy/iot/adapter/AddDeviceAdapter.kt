/*
 * Binds each string code in the add-device grid to a card whose height comes from the screen
 * width. Codes "00" and "EE" get fixed artwork and titles; every other code is looked up through
 * DeviceFactory for its image and name.
 */
package zhy.iot.adapter

import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.DensityUtils

import zhy.iot.R
import zhy.iot.bean.DeviceFactory

class AddDeviceAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_add_device) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val carView = holder.getView<CardView>(R.id.add_cardview)
        val imageView = holder.getView<AppCompatImageView>(R.id.iv_logo)

        // Card height is a third of the screen width after taking off four 20dp gaps. For example,
        // 1080px at density 3 gives (1080 - 240) / 3 = 280px, and the icon is loaded at 140x140.
        val itemSize: Int = (DensityUtils.screenWidth - 4 * DensityUtils.dp2px(20f)) / 3
        val imgHeight: Int = itemSize / 2
        carView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            itemSize
        )
        // The lookup runs for every code, including the two special ones that return before
        // reading it.
        val device = DeviceFactory.getDevice(item)
        if (item == "00") { //Auto
            Glide.with(imageView).load(R.drawable.device_auto).override(imgHeight, imgHeight).into(imageView)
            holder.setText(R.id.tv_title, R.string.add_device_auto)
            return
        } else if (item == "EE") {//Lot device config
            Glide.with(imageView).load(R.drawable.device_lot_config)
                .override(imgHeight, imgHeight)
                .into(imageView)
            holder.setText(R.id.tv_title, R.string.add_device_more)
            return
        }
        Glide.with(imageView).load(device.img).override(imgHeight, imgHeight).into(imageView)
        holder.setText(R.id.tv_title, device.getName(mContext))
    }

}
