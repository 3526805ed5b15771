/*
 * Binds one editable sub-device name row: it fills the name, registers delete, location and
 * auto-input as child clicks, shows the location icon only for low-power beans and sets its
 * selected state from isOpen.
 */
package zhy.iot.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.SubDeviceNameAddBean

class AddMoreDeviceNameAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_add_more_device_name) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val bean = item as SubDeviceNameAddBean
        helper.setText(R.id.ed_device_name, bean.name)
        // 删除
        helper.addOnClickListener(R.id.iv_del)
        helper.addOnClickListener(R.id.iv_location)
        // 自动识别
        helper.addOnClickListener(R.id.tv_auto_input)
        helper.setGone(R.id.iv_location, !bean.isLowPower)
        helper.getView<AppCompatImageView>(R.id.iv_location).isSelected = bean.isOpen
    }

}
