/*
 * Binds the device rows of a group for removal, showing each device's title and image. Taps on the
 * delete button go to the adapter's child-click listener. The image is the subtype image when the
 * type's device supports subtypes and the row has a non-blank subtype, and otherwise the type's
 * default image.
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

class GroupDelDeviceAdapter : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_group_del_device){

    override fun convert(helper: BaseViewHolder, item: DeviceBean) {
        helper.setText(R.id.tv_device_title, item.title)
        helper.addOnClickListener(R.id.bt_del)

        //设备子图
        var device = DeviceFactory.getDevice(item.type)
        var iv_logo = helper.getView<ImageView>(R.id.iv_device_logo)
        if (device is HasSubType) {
            if (!item.subtype.isNullOrBlank()) {
                // The check above already excludes a null or blank subtype, so the "-1" fallback
                // only satisfies the nullable type.
                Glide.with(iv_logo)
                    .load(device.getSubImg(item.subtype?:"-1"))
                    .into(iv_logo)
            }else {
                Glide.with(iv_logo)
                    .load(device.getImg())
                    .into(iv_logo)
            }
        }else {
            Glide.with(iv_logo)
                .load(device.getImg())
                .into(iv_logo)
        }

    }

}
