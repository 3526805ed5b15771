/*
 * Binds one device row on a rate-switching screen: title, serial number, a switch-state label with
 * its colour, and a logo chosen by subtype as in the other device adapters. Rows whose bean does
 * not support switching show a fixed unsupported label in grey instead.
 */
package zhy.iot.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.ChangeRateBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.HasSubType

class ChangeRateAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_change_rate) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val bean = item as ChangeRateBean
        helper.setText(R.id.tv_device_title, bean.bean.title)
        helper.setText(R.id.tv_device_subtitle, "序号：${bean.bean.subnum}")
        if (bean.isSupport) {
            // changeState 1 reads as switched, 2 as failed, and any other value as tap to switch.
            helper.setText(R.id.bt_change_state,
                when (bean.changeState) {
                    1 -> "切换成功"
                    2 -> "切换失败"
                    else -> "点击切换"
                })
            // Colour follows the same cases: green for 1, red for 2, grey for any other value.
            helper.setTextColor(R.id.bt_change_state,
                when (bean.changeState) {
                    1 -> mContext.resources.getColor(R.color.green)
                    2 -> mContext.resources.getColor(R.color.red)
                    else -> mContext.resources.getColor(R.color.c_666666)
                })
        } else {
            helper.setText(R.id.bt_change_state,"不支持")
            helper.setTextColor(R.id.bt_change_state,mContext.resources.getColor(R.color.c_666666))
        }
        val device = DeviceFactory.getDevice(bean.bean.type)
        val imageView = helper.getView<ImageView>(R.id.iv_device_logo)
        // A non-blank subtype on a HasSubType device selects the subtype image; the "-1" default
        // is never reached, because the check excludes null.
        if (device is HasSubType && !bean.bean.subtype.isNullOrBlank()) {
            Glide.with(imageView).load(device.getSubImg(bean.bean.subtype ?: "-1")).into(imageView)
        } else {
            Glide.with(imageView).load(device.img).into(imageView)
        }
    }
}
