/*
 * Binds a DeviceBean to a mesh device row. It picks the icon through DeviceFactory from the bean's
 * type and maps dev_state to a subtitle and a radio-button look. The online flag can then override
 * the subtitle, and the room name from DeviceCache is added last. All binding runs inside one try
 * block, so any exception is printed and logged and the row keeps whatever was set before the
 * failure.
 */
package zhy.iot.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.radiobutton.MaterialRadioButton
import com.socks.library.KLog

import app.listener2.Colors
import app.ui.listener.DeviceCheckClickListener

import zhy.iot.R
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory

class AddDeviceGroupAdapter : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_device_light_mesh) {
    /**
     * Exposed to Java as a plain field; its value is handed to setGone for the subtitle on every
     * bind.
     */
    @JvmField
    var subtitleGone = false
    override fun convert(holder: BaseViewHolder, item: DeviceBean?) {
        try {
            val device = DeviceFactory.getDevice(item?.type)
            val ivLogo = holder.getView<ImageView>(R.id.iv_device_logo)
            holder.getView<View>(R.id.cv_net_bg)

            val cbMeshAdd = holder.getView<MaterialRadioButton>(R.id.rb_mesh_tip)
            Glide.with(ivLogo).load(device.img).into(ivLogo)
            holder.setText(R.id.tv_device_title, item?.title)
            holder.setGone(R.id.iv_tip, false)
            holder.setGone(R.id.tv_device_subtitle, subtitleGone)

            // "00" gives an enabled, unchecked teal button; "01" an enabled, checked orange one;
            // "02" a disabled, checked red one plus the tip icon. Any other value, including null,
            // sets none of these.
            when (item?.dev_state) {
                "00" -> {
                    holder.setText(R.id.tv_device_subtitle, R.string.addable)
                    cbMeshAdd.setTextColor(Colors.TEAL)
                    cbMeshAdd.isEnabled = true
                    cbMeshAdd.isChecked = false
                }
                "01" -> {
                    holder.setText(R.id.tv_device_subtitle, R.string.selected)
                    cbMeshAdd.setTextColor(Colors.ORANGE)
                    cbMeshAdd.isEnabled = true
                    cbMeshAdd.isChecked = true
                }
                "02" -> {
                    holder.setText(R.id.tv_device_subtitle, R.string.worked)

                    holder.setGone(R.id.iv_tip, true)
                    cbMeshAdd.setTextColor(Colors.RED)
                    cbMeshAdd.isEnabled = false
                    cbMeshAdd.isChecked = true
                }
            }
            holder.setGone(R.id.iv_time, false)
            val checkbox = holder.getView<ImageView>(R.id.check_switch)
            // The switch image is selected only when kgstatus is exactly "01".
            checkbox.isSelected = item?.kgstatus == "01"
            checkbox.setOnClickListener(DeviceCheckClickListener(item, checkbox, 0))
            // This runs after the state switch so that it replaces that subtitle; a null online
            // value also counts as offline.
            if ("1" != item?.online) {
                holder.setText(R.id.tv_device_subtitle, R.string.offline)
            }
            val roomName = DeviceCache.getInstance()
                .getRoomTitle(item?.groupid)
            holder.setText(R.id.tv_device_room, roomName)
            holder.setGone(R.id.tv_device_room, true)

            val subTitle = holder.getView<TextView>(R.id.tv_device_subtitle)
            // The " | " separator is added only when the subtitle view is visible and both the
            // subtitle and the room name have text.
            if (subTitle.visibility == View.VISIBLE && subTitle.text.isNotEmpty() && roomName.isNotEmpty()) {

                holder.setText(R.id.tv_device_room, "$roomName | ")
            }
            holder.getView<TextView>(R.id.tv_device_subtitle).isSelected = true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            KLog.e("DemoApp", e.message)
        }
    }

}
