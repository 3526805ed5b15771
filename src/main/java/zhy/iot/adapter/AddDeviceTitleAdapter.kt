/*
 * Binds a category title in the add-device list; the selected one is drawn teal on white and the
 * rest light gray on off-white.
 */
package zhy.iot.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.listener2.Colors

import zhy.iot.R
import zhy.iot.bean.AddDeviceListTitle

class AddDeviceTitleAdapter : BaseQuickAdapter<AddDeviceListTitle, BaseViewHolder>(R.layout.item_add_device_title) {
    override fun convert(holder: BaseViewHolder, item: AddDeviceListTitle) {
        holder.setText(R.id.tv_device_list_title, item.title)
        // Both branches set the text and background colors, so a reused row never keeps the other
        // state's styling.
        if (item.isSelect) {
            holder.setTextColor(R.id.tv_device_list_title, Colors.TEAL)
            holder.setBackgroundColor(R.id.tv_device_list_title, Color.WHITE)
        } else {
            holder.setTextColor(R.id.tv_device_list_title, Colors.LIGHT_GRAY)
            holder.setBackgroundColor(R.id.tv_device_list_title, Colors.OFF_WHITE)
        }
    }
}
