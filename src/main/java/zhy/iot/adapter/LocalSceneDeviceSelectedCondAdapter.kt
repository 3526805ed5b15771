package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.DeviceBean

/**
 * 配置本地场景-选择（条件设备）显示-适配器: a device that may become a local scene's condition, marked
 * once it is chosen (with the number of its conditions when it has several).
 */
class LocalSceneDeviceSelectedCondAdapter : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_scene_selected_device) {

    override fun convert(helper: BaseViewHolder, item: DeviceBean?) {
        if (item == null) {
            return
        }
        helper.setText(R.id.tv_device_name, item.title)
        helper.setGone(R.id.tv_crcr_tip, false)
        // Cleared first for reused rows.
        helper.setText(R.id.tv_cmd, "")
        if (item.isSceneSelect) {
            if (item.selectCount > 1) {
                helper.setText(R.id.tv_cmd, mContext.getString(R.string.scene_control_comment_count_x, item.selectCount))
            } else {
                helper.setText(R.id.tv_cmd, R.string.scene_device_had_selected)
            }
        }
    }
}
