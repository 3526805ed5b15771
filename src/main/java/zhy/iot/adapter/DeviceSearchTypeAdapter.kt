/*
 * Renders device-type filter entries for a search screen. The entry whose type equals selectedType
 * is tinted teal and the rest dark gray, and each entry is labelled with its type's name from
 * DeviceFactory.
 */
package zhy.iot.adapter

import app.listener2.Colors
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory

/**
 * 搜索界面设备类型
 */
class DeviceSearchTypeAdapter : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_home_selcet_room){
    override fun convert(helper: BaseViewHolder, item: DeviceBean) {
        if (item.type==selectedType) {
            helper.setTextColor(R.id.tv_room, Colors.TEAL)
        }else {
            helper.setTextColor(R.id.tv_room, Colors.DARK_GRAY)
        }
        // An empty type marks the "all devices" entry. Since selectedType starts as "", that entry
        // is the highlighted one before any choice is made.
        if (item.type == "") {
            helper.setText(R.id.tv_room, mContext.getString(R.string.all_device))
        }else {
            helper.setText(
                R.id.tv_room,
                DeviceFactory.getDevice(item.type).getName(mContext)
            )
        }
    }

    var selectedType = ""
}
