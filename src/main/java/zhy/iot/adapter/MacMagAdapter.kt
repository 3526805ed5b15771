/*
 * Binds each device row of a management list, filling title, logo, a subtitle and a Wi-Fi signal
 * readout. The subtitle is decided in stages: a version notice or a sub-device count first, then
 * an offline check last, whose red text wins over both. The signal views are first shown or hidden
 * by device type and then overridden by what wifi_state holds. Taps on tv_sub_list are registered
 * as child clicks, so they reach the adapter's child-click listener rather than the row click.
 */
package zhy.iot.adapter

import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory

class MacMagAdapter() : BaseQuickAdapter<Any, BaseViewHolder>(
        R.layout.item_device_mini_mag) {


    override fun convert(holder: BaseViewHolder, item: Any) {
        item as DeviceBean
        holder.setText(R.id.tv_device_title, item.title)
        holder.addOnClickListener(R.id.tv_sub_list)
        val device = DeviceFactory.getDevice(item.type)
        holder.getView<ImageView>(R.id.iv_device_logo).apply {
            Glide.with(this).load(device.img).into(this)
        }


        // Devices whose version begins with this prefix get a red update notice in place of the
        // sub-device count.
        if (item.version?.startsWith("12200410") == true) {
            holder.setGone(R.id.tv_device_subtitle, true)
            holder.setText(R.id.tv_device_subtitle, R.string.version_need_update_device)
            holder.setTextColor(R.id.tv_device_subtitle, Color.RED)

        } else {
            // A null or blank havesub, or a type outside the list, hides the subtitle. The gray
            // color is set again here because a recycled row may still carry red.
            item.havesub?.takeIf { it.isNotBlank() }?.let {
                val count = it
                when (item.type) {
                    "12", "74", "75", "77", "78", "80", "5F", "2C", "2A", "52", "53", "54", "57", "B0" -> {
                        holder.setGone(R.id.tv_device_subtitle, true)
                        holder.setText(
                          R.id.tv_device_subtitle, mContext.getString(R.string.hasSum, count))
                    }

                    else -> holder.setGone(R.id.tv_device_subtitle, false)
                }
            } ?: let {
                holder.setGone(R.id.tv_device_subtitle, false)
            }
            holder.setTextColor(R.id.tv_device_subtitle, Colors.GRAY)
        }



        // Types 52, 78 and B0 start with both signal views removed, and every other type starts
        // with them shown.
        if (item.type == "52" || item.type == "78" || item.type == "B0") {
            holder.setGone(R.id.tv_dbm, false)
            holder.setGone(R.id.iv_dbm, false)
        } else {
            holder.setGone(R.id.tv_dbm, true)
            holder.setGone(R.id.iv_dbm, true)
        }

        item.wifi_state?.let {
            // An empty state or an offline device removes both signal views.
            if (it.isEmpty() || item.online != "1") {
                holder.setText(R.id.tv_dbm, "")
                holder.setGone(R.id.tv_dbm, false)
                holder.setGone(R.id.iv_dbm, false)
            } else {
                try {
                    // substringAfter keeps the text after the first minus, or the whole string
                    // when there is none, so -67 and 67 both give 67.
                    val dbm = Integer.parseInt(it.substringAfter("-", it))


                    if (dbm > 0) {
                        holder.setText(R.id.tv_dbm, "-${dbm}dbm ")
                    } else {
                        holder.setText(R.id.tv_dbm, "")
                        holder.setGone(R.id.tv_dbm, false)
                    }

                    when {
                        // The parsed value is a magnitude: up to 55 picks ic_wifi_1, 56 to 85
                        // picks ic_wifi_2, and 86 or more picks ic_wifi_3. Zero or below makes the
                        // icon invisible but keeps its space. setVisible can bring back an icon
                        // removed by the type check above.
                        dbm <= 0 -> {
                            holder.setVisible(R.id.iv_dbm, false)

                        }

                        dbm <= 55 -> {
                            holder.setImageResource(R.id.iv_dbm, R.drawable.ic_wifi_1)
                            holder.setVisible(R.id.iv_dbm, true)
                        }

                        dbm in 56..85 -> {
                            holder.setImageResource(R.id.iv_dbm, R.drawable.ic_wifi_2)
                            holder.setVisible(R.id.iv_dbm, true)
                        }

                        dbm >= 86 -> {
                            holder.setImageResource(R.id.iv_dbm, R.drawable.ic_wifi_3)
                            holder.setVisible(R.id.iv_dbm, true)
                        }

                        else -> {
                            holder.setVisible(R.id.iv_dbm, false)
                        }
                    }
                } catch (e: Exception) {
                    holder.setText(R.id.tv_dbm, "")
                    holder.setGone(R.id.tv_dbm, false)
                    holder.setGone(R.id.iv_dbm, false)
                }
            }
        } ?: let {
            holder.setText(R.id.tv_dbm, "")
            holder.setGone(R.id.tv_dbm, false)
            holder.setGone(R.id.iv_dbm, false)
        }

        // Runs last so that an offline device always shows the red offline subtitle, whatever was
        // set above.
        if (item.online != "1") {
            holder.setGone(R.id.tv_device_subtitle, true)
            holder.setText(R.id.tv_device_subtitle, R.string.offline)
            holder.setTextColor(R.id.tv_device_subtitle, Color.RED)
        }
    }


}
