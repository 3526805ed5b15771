/*
 * Binds each VRV entry into an item_vrv_list row with a title, a subtitle built from mode,
 * temperature and speed codes, an offline marker and a switch image. Unknown mode or speed codes
 * are written back into the bean as defaults, so binding also changes the data. Clicks on the
 * switch go to DeviceCheckClickListener with the device bean and the view.
 */
package zhy.iot.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.VrvBean

class VrvSelectAdapter : BaseQuickAdapter<VrvBean, BaseViewHolder>(R.layout.item_vrv_list) {
    override fun convert(helper: BaseViewHolder, item: VrvBean) {
        val title: String
        val bean = item
        helper.setText(R.id.tv_device_title, bean.title)

        //模式
        val acMode: String = when (bean.deviceBean?.model) {
            "00" -> mContext.getString(R.string.ir_ac_mode_fan)

            "01" -> mContext.getString(R.string.ir_ac_mode_heat)

            "02" -> mContext.getString(R.string.ir_ac_mode_cool)

            "03" -> mContext.getString(R.string.ir_ac_mode_auto)

            "07" -> mContext.getString(R.string.ir_ac_mode_dehumidity)

            else -> {
                // An unrecognised or null model falls back to auto, and the bean is rewritten to
                // "03" so later reads match what is shown. With a null deviceBean the write is
                // skipped.
                bean.deviceBean?.model = "03"
                mContext.getString(R.string.ir_ac_mode_auto)
            }
        }

        //档位
        val speed: String = when (bean.deviceBean?.speed) {
            "10" -> mContext.getString(R.string.ir_ac_speed_1)

            "20" -> mContext.getString(R.string.ir_ac_speed_2)

            "30" -> mContext.getString(R.string.ir_ac_speed_3)

            "40" -> mContext.getString(R.string.ir_ac_speed_4)

            "50" -> mContext.getString(R.string.ir_ac_speed_5)

            else -> {
                // Speed uses the same fallback: anything other than "10" to "50" becomes "10".
                bean.deviceBean?.speed = "10"
                mContext.getString(R.string.ir_ac_speed_1)
            }
        }

        if (bean.deviceBean?.online == "1") {
            //设备在线
            helper.setGone(R.id.iv_offline, false)
        } else {
            helper.setGone(R.id.iv_offline, true)
        }

        if (acMode.isNotBlank()) {
            if (bean.deviceBean?.temperature != null && speed.isNotBlank()) {
                helper.setVisible(R.id.tv_device_subtitle, true)
                try {
                    // A non-numeric temperature throws here and ends up in the catch below. Only
                    // 16 to 30 is shown, so "24" gives mode, 24℃ and speed, while "35" leaves out
                    // the temperature.
                    val temper: Int = bean.deviceBean?.temperature?.toInt() ?: 0
                    if (temper in 16..30) {
                        title = "$acMode $temper℃ $speed"
                    } else {
                        title = "$acMode $speed"
                    }
                    helper.setText(R.id.tv_device_subtitle, title)

                } catch (e: Exception) {
                    helper.setGone(R.id.tv_device_subtitle, false)
                }
            } else {
                helper.setGone(R.id.tv_device_subtitle, false)
            }
        } else {
            helper.setGone(R.id.tv_device_subtitle, false)
        }

        // When the device is offline, this replaces whatever subtitle was built above with the
        // offline string.
        if (bean.deviceBean?.online != "1") {
            helper.setGone(R.id.tv_device_subtitle, true)
            helper.setText(R.id.tv_device_subtitle, R.string.offline)
        }


        if (!bean.isAdd) {
            helper.setGone(R.id.iv_offline, true)
        }

        //开关状态
        val cb = helper.getView<ImageView>(R.id.check_switch)
        // Selected only when kgstatus is "01". Any other value, or a null device, shows the switch
        // unselected.
        cb.isSelected = bean.deviceBean?.kgstatus == "01"
        cb.setOnClickListener(app.ui.listener.DeviceCheckClickListener(bean.deviceBean, cb, 4))

    }

}
