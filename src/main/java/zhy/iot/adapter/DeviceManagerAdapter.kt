/*
 * Binds device rows for a manager list, showing each device's title, a set of edit-mode controls
 * and its image. The shared editMode flag decides which of the delete, sort and arrow views are
 * visible. Set editMode before the rows are bound, because a row only shows a change when it is
 * bound again.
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

class DeviceManagerAdapter : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_device_manager) {
    override fun convert(helper: BaseViewHolder, item: DeviceBean) {
        helper.setText(R.id.tv_device_title, item.title)

        // Both branches set all three icons because rows are recycled and would otherwise keep the
        // previous row's visibility. Only edit mode registers the delete icon for child clicks.
        if (editMode) {
            //编辑模式下
            helper.setGone(R.id.iv_del,true)
            helper.setGone(R.id.iv_sort,true)
            helper.setGone(R.id.iv_arrow,false)
            helper.addOnClickListener(R.id.iv_del)
        }else {
            helper.setGone(R.id.iv_del,false)
            helper.setGone(R.id.iv_sort,false)
            helper.setGone(R.id.iv_arrow,true)
        }

        //显示子图
        val device = DeviceFactory.getDevice(item.type)
        val iv_logo = helper.getView<ImageView>(R.id.iv_device_logo)
        // A subtype image is used only when the type's device supports subtypes and the row has a
        // non-blank subtype.
        if (device is HasSubType) {
            if (!item.subtype.isNullOrBlank()) {
                Glide.with(iv_logo)
                    .load(device.getSubImg(item.subtype ?: "-1"))
                    .into(iv_logo)
                // Returning here stops the default image load below from replacing the subtype
                // image.
                return
            }
        }

        Glide.with(iv_logo)
            .load(device.getImg())
            .into(iv_logo)
    }

    var editMode = false
}
