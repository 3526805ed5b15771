/*
 * Binds device rows for a device-group list, showing icon, title, room and a state taken from
 * dev_state, online and kgstatus. convert first resets the subtitle, tip and radio views to the
 * unselected state and then applies dev_state. After that, an offline device overwrites the
 * subtitle, and the room label gets a separator when a subtitle is showing. The check switch gets
 * a DeviceCheckClickListener bound to the row's item. Any exception during binding is printed and
 * logged, leaving the row partly bound.
 */
package zhy.iot.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.listener2.Colors
import app.ui.listener.DeviceCheckClickListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.radiobutton.MaterialRadioButton
import com.socks.library.KLog
import zhy.iot.R
import zhy.iot.base.DeviceCache
import zhy.iot.bean.Device
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory

class DelDevicceGroupAdapter : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_device_light_mesh) {


    override fun convert(holder: BaseViewHolder, item: DeviceBean?) {
        try {
            // The icon comes from the Device that DeviceFactory picks for the item's type string.
            val device: Device = DeviceFactory.getDevice(item?.type)
            val imgView= holder.getView<ImageView>(R.id.iv_device_logo)
            holder.getView<View>(R.id.cv_net_bg)
            val materialRadioButton=holder.getView<MaterialRadioButton>(R.id.rb_mesh_tip)
            Glide.with(imgView).load(device.getImg()).into(imgView)
            holder.setText(R.id.tv_device_title, item?.title)
            // These views are reset on every bind because rows are recycled. Without it, a row
            // last bound to a "02" device would stay red and disabled when reused for a device
            // whose dev_state is null or unmatched.
            holder.setGone(R.id.rb_mesh_tip, true)
            holder.setGone(R.id.iv_tip, false)
            //判断是否是MESH组网成员
            holder.setGone(R.id.tv_device_subtitle, true)
            holder.setText(R.id.tv_device_subtitle, "")
            materialRadioButton.setTextColor(Colors.TEAL)
            materialRadioButton.isEnabled = true
            materialRadioButton.isChecked = false
            val devstate = item?.dev_state
            if (devstate != null) {
                // "00" gives an empty subtitle and an unchecked, enabled button. "01" checks it.
                // "02" checks and disables it and shows iv_tip. Null or any other value keeps the
                // same state as "00".
                when (devstate) {
                    "00" -> {
                        holder.setText(R.id.tv_device_subtitle, "")
                        materialRadioButton.setTextColor(Colors.TEAL)
                        materialRadioButton.isEnabled = true
                        materialRadioButton.isChecked = false
                    }
                    "01" -> {
                        holder.setText(R.id.tv_device_subtitle, R.string.selected)
                        materialRadioButton.setTextColor(Colors.ORANGE)
                        materialRadioButton.isEnabled = true
                        materialRadioButton.isChecked = true
                    }
                    "02" -> {
                        holder.setText(R.id.tv_device_subtitle, R.string.worked)
                        holder.setGone(R.id.iv_tip, true)
                        materialRadioButton.setTextColor(Colors.RED)
                        materialRadioButton.isEnabled = false
                        materialRadioButton.isChecked = true
                    }
                }
            }
            holder.setGone(R.id.iv_time, false)
            val checkSwitch = holder.getView<ImageView>(R.id.check_switch)

            //根据开关状态显示设置控件颜色
            checkSwitch.isSelected = item?.kgstatus == "01"
            // A new listener is built on each bind with this item and view, replacing the previous
            // one on a recycled row; the third argument is 2 here and 3 in DelMeshAdapter.
            checkSwitch.setOnClickListener(DeviceCheckClickListener(item, checkSwitch, 2))
            // This runs after dev_state, so an offline device shows the offline text even when
            // dev_state is "01", while the radio stays checked and orange. Anything other than
            // exactly "1", null included, counts as offline.
            if (item?.online != "1") {
                holder.setText(R.id.tv_device_subtitle, R.string.offline)
            }
            val title = DeviceCache.getInstance().getRoomTitle(item?.groupid)
            holder.setText(R.id.tv_device_room, title)
            holder.setGone(R.id.tv_device_room, true)
            val tv_status = holder.getView<TextView>(R.id.tv_device_subtitle)
            // The separator is added only when the subtitle has text. For a room titled Kitchen
            // and an offline device, the room reads "Kitchen | "; an online "00" device has an
            // empty subtitle and shows just "Kitchen".
            if (tv_status.visibility == View.VISIBLE && tv_status.text.length > 0 && title.isNotEmpty()) {
                holder.setText(R.id.tv_device_room, "$title | ")
            }
            holder.getView<TextView>(R.id.tv_device_subtitle).isSelected = true
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e("IotApp", e.message)
        }
    }
}
