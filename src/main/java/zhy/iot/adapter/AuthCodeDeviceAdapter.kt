/*
 * Binds a device row with its title and a logo loaded through Glide. The logo is the subtype image
 * when the device type implements HasSubType and the bean has a non-blank subtype; otherwise it is
 * the type's default image.
 */
package zhy.iot.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.HasSubType

class AuthCodeDeviceAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_auth_code_device) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val data = item as DeviceBean
        helper.setText(R.id.tv_device_title, data.title)
        val device = DeviceFactory.getDevice(data.type)
        val imageView = helper.getView<ImageView>(R.id.iv_device_logo)
        if (device is HasSubType && !data.subtype.isNullOrBlank()) {
            // The "-1" fallback only satisfies the nullable type, since the check above has
            // already excluded null and blank subtypes.
            Glide.with(imageView).load(device.getSubImg(data.subtype ?: "-1")).into(imageView)
        } else {
            Glide.with(imageView).load(device.img).into(imageView)
        }
    }
}
