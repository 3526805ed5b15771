/*
 * Binds each device row of a selection list with title, logo, online state and, for online
 * devices, whether more can be added. The logo is the DeviceFactory entry for the device type,
 * loaded through Glide.
 */
package zhy.iot.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory

class MacDeviceAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_select_mac) {


    override fun convert(holder: BaseViewHolder, item: Any) {
        item as DeviceBean
        holder.setText(R.id.tv_device_title, item.title)
        // setGone shows the view when passed true, so the offline tag and the subtitle are always
        // in opposite states.
        holder.setGone(R.id.tv_offline, item.online != "1")
        val device = DeviceFactory.getDevice(item.type)
        holder.getView<ImageView>(R.id.iv_device_logo).apply {
            Glide.with(this).load(device.img).into(this)
        }
        holder.setGone(R.id.tv_device_subtitle, item.online == "1")


        item.subnumret
          ?.let {
              // subnumret is a hex count, and a null or non-hex value leaves the subtitle text as
              // it was. For type 12, 0F gives 15, which is over 14, so adding is refused; for the
              // other listed types, 40 gives 64, which is over 63.
              val max = it.toIntOrNull(16) ?: return@let
              when (item.type) {
                  "12" -> {
                      if (max > 14) {
                          holder.setText(R.id.tv_device_subtitle, R.string.mac_cannot_add)
                      } else {
                          holder.setText(R.id.tv_device_subtitle, R.string.mac_can_add)
                      }
                  }

                  "52", "53", "54", "78", "80", "5F", "74", "75", "77", "B0" -> {
                      if (max > 63) {
                          holder.setText(R.id.tv_device_subtitle, R.string.mac_cannot_add)
                      } else {
                          holder.setText(R.id.tv_device_subtitle, R.string.mac_can_add)
                      }
                  }

                  else -> {}
              }
          }
    }


}
