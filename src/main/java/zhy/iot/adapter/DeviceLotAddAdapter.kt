/*
 * Binds DeviceLotAddBean rows for batch device adding. isAdd switches each row between selection
 * mode and edit mode. The select, title, edit and location views are all routed to the adapter's
 * child-click listener, and the icon and location button depend on the device type from
 * DeviceFactory.
 */
package zhy.iot.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.radiobutton.MaterialRadioButton
import zhy.iot.R
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.DeviceLotAddBean
import zhy.iot.bean.HasSubType
import zhy.iot.bean.TypeLowPower

class DeviceLotAddAdapter :
    BaseQuickAdapter<DeviceLotAddBean, BaseViewHolder>(R.layout.item_device_lot_add) {

    override fun convert(holder: BaseViewHolder, item: DeviceLotAddBean) {
        holder.getView<MaterialRadioButton>(R.id.bt_select).isChecked = item.isSelect
        holder.setText(R.id.tv_device_title, item.deviceBean?.title)
        val room = DeviceCache.getInstance().getRoomTitle(item.deviceBean?.groupid)
        // An empty room title hides the room label instead of showing an empty line. The text is
        // set in both branches.
        if (room.isNotEmpty()) {
            holder.setGone(R.id.tv_device_room, true)
            holder.setText(R.id.tv_device_room, room)
        } else {
            holder.setGone(R.id.tv_device_room, false)
            holder.setText(R.id.tv_device_room, room)
        }
        // When isAdd is true, the subtitle and edit icon show and the select button turns
        // invisible but keeps its space. When it is false, the reverse happens.
        holder.setGone(R.id.tv_device_subtitle, item.isAdd)
        holder.setGone(R.id.iv_edit, !item.isAdd)
        holder.setVisible(R.id.bt_select, !item.isAdd)
        holder.addOnClickListener(R.id.tv_device_title)
        holder.addOnClickListener(R.id.iv_edit)
        holder.addOnClickListener(R.id.iv_location)
        holder.addOnClickListener(R.id.bt_select)
        // A null deviceBean passes a null type to DeviceFactory.getDevice.
        val dit = DeviceFactory.getDevice(item.deviceBean?.type)
        val iv = holder.getView<ImageView>(R.id.iv_device_logo)
        if (dit is HasSubType && !item.deviceBean?.subtype.isNullOrBlank()) {
            Glide.with(iv).load(dit.getSubImg(item.deviceBean?.subtype ?: "-1"))
                .into(iv)
        } else {
            Glide.with(iv).load(dit.img).into(iv)
        }
        // The location button appears only for devices whose type is TypeLowPower.
        holder.setGone(R.id.iv_location, dit !is TypeLowPower)
    }
}
