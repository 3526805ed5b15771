/*
 * Binds one device row in a selectable list: the item is cast to DeviceBean and fills logo, title,
 * offline marker, radio button, on/off switch and room label. Visibility goes through the holder's
 * setGone, where true shows a view and false removes it. The subtitle is set by state, then
 * overwritten when offline, then the room label is fitted in front of it. Any exception is logged,
 * leaving the row partly bound.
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
import app.ui.listener.DeviceCheckClickListener
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory

class AddMeshAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_device_light_mesh) {
    var hideGone = false
    override fun convert(helper: BaseViewHolder, item: Any?) {
        val data = item as DeviceBean?
        try {
            val device = DeviceFactory.getDevice(item?.type)
            val logo = helper.getView<ImageView>(R.id.iv_device_logo)
            helper.getView<View>(R.id.cv_net_bg)
            val radioButton = helper.getView<MaterialRadioButton>(R.id.rb_mesh_tip)
            Glide.with(logo).load(device.img).into(logo)
            helper.setText(R.id.tv_device_title, item?.title)
            // Online rows hide the offline icon and let hideGone decide whether the radio button
            // shows; offline rows show the icon and hide the button.
            if (item?.online == "1") {
                helper.setGone(R.id.iv_offline, false)
                helper.setGone(R.id.rb_mesh_tip, hideGone)
            } else {
                helper.setGone(R.id.iv_offline, true)
                helper.setGone(R.id.rb_mesh_tip, false)
            }
            // Reset to hidden first so that, even in a recycled holder, only state "02" below
            // shows the tip.
            helper.setGone(R.id.iv_tip, false)
            helper.setGone(R.id.tv_device_subtitle, hideGone)
            // Each known state sets subtitle text, radio colour, and the enabled and checked pair;
            // only "02" disables the button.
            when (item?.dev_state) {

                "00" -> {
                    helper.setText(R.id.tv_device_subtitle, R.string.addable)
                    radioButton.setTextColor(Colors.TEAL)
                    radioButton.setEnabled(true)
                    radioButton.setChecked(false)
                }

                "01" -> {
                    helper.setText(R.id.tv_device_subtitle, R.string.selected)
                    radioButton.setTextColor(Colors.ORANGE)
                    radioButton.setEnabled(true)
                    radioButton.setChecked(true)
                }

                "02" -> {
                    helper.setText(R.id.tv_device_subtitle, R.string.worked)
                    helper.setGone(R.id.iv_tip, true)
                    radioButton.setTextColor(Colors.RED)
                    radioButton.setEnabled(false)
                    radioButton.setChecked(true)
                }
            }
            helper.setGone(R.id.iv_time, false)
            val switch = helper.getView<ImageView>(R.id.check_switch)
            // Selected only when kgstatus is exactly "01"; a null bean leaves it unselected.
            switch.isSelected = data?.kgstatus == "01"
            switch.setOnClickListener(DeviceCheckClickListener(data, switch, 1))
            // Runs after the state branch, so an offline row always reads offline instead of its
            // state text.
            if (item?.online != "1") {
                helper.setText(R.id.tv_device_subtitle, R.string.offline)
            }
            val roomtitle =
                DeviceCache.getInstance().getRoomTitle(item?.groupid)
            helper.setText(R.id.tv_device_room, roomtitle)
            // The room label is always shown; the separator is added only when a visible,
            // non-empty subtitle follows it, so room "Hall" becomes "Hall | ".
            helper.setGone(R.id.tv_device_room, true)
            val tvSubTitle = helper.getView<TextView>(R.id.tv_device_subtitle)
            if (tvSubTitle.visibility == View.VISIBLE && tvSubTitle.text.isNotEmpty() && roomtitle.isNotEmpty()) {
                helper.setText(R.id.tv_device_room, "$roomtitle | ")
            }
            helper.getView<TextView>(R.id.tv_device_subtitle).isSelected = true
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e("zhyApp", e.message)
        }
    }


}
