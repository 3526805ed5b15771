/*
 * Binds device rows in the scene device picker. Each row shows the device title and an optional
 * control-role tip built from the six-character crcr flags. When the device is selected for the
 * scene, the row also shows a count of chosen commands. The check icon follows isSceneSelectPre.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.DeviceBean

/**
 * 配置场景-选择设备-适配器
 */
class LocalSceneDeviceSelectAdapter : BaseQuickAdapter<DeviceBean, BaseViewHolder> {

    /**
     * Without an argument the adapter uses model 70.
     */
    constructor() : this("70")

    constructor(model: String) : super(R.layout.item_scene_select_device) {
        this.model = model
    }

    val model: String

    override fun convert(helper: BaseViewHolder?, item: DeviceBean?) {
        if (item == null) {
            return
        }
        helper!!.setText(R.id.tv_device_name, item.title)

        // A null, empty or 000000 crcr hides the tip. Any other value must have at least six
        // characters, or the index reads below throw.
        if (item.crcr != null && item.crcr!!.isNotEmpty()) {
            if (item.crcr == "000000") {
                helper.setGone(R.id.tv_crcr_tip, false)
            } else {
                helper.setGone(R.id.tv_crcr_tip, true)
                helper.addOnClickListener(R.id.tv_crcr_tip)
                val sb = StringBuilder()
                item.crcr?.let {
                    // Positions 0, 2 and 4 mark the master role, and positions 1, 3 and 5 mark the
                    // target role. For example, 100001 shows both texts and 010000 only the target
                    // text.
                    if (it[0] == '1' || it[2] == '1' || it[4] == '1') {
                        sb.append(mContext.getString(R.string.scene_master_control))
                    }
                    if (it[1] == '1' || it[3] == '1' || it[5] == '1') {
                        sb.append(mContext.getString(R.string.scene_target_control))
                    }
                }
                helper.setText(R.id.tv_crcr_tip, sb)
            }
        } else {
            helper.setGone(R.id.tv_crcr_tip, false)
        }

        // Cleared first so a recycled row never keeps the previous device's text.
        helper.setText(R.id.tv_cmd, "")
        // Models 60, 70, 80 and 90 all give the same count text. Any other model, an unselected
        // device or a count of zero leaves the line empty.
        if (item.isSceneSelect && model == "60") {
            if (item.selectCount > 0) {
                helper.setText(R.id.tv_cmd, mContext.getString(R.string.scene_control_comment_count_x, item.selectCount))
            }
        } else if (item.isSceneSelect && model == "70") {
            if (item.selectCount > 0) {
                helper.setText(R.id.tv_cmd, mContext.getString(R.string.scene_control_comment_count_x, item.selectCount))
            }
        }else if (item.isSceneSelect && model == "80") {
            if (item.selectCount > 0) {
                helper.setText(R.id.tv_cmd, mContext.getString(R.string.scene_control_comment_count_x, item.selectCount))
            }
        }else if (item.isSceneSelect && model == "90") {
            if (item.selectCount > 0) {
                helper.setText(R.id.tv_cmd, mContext.getString(R.string.scene_control_comment_count_x, item.selectCount))
            }
        }

        if (item.isSceneSelectPre) {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_list_selected)
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_list_normal)
        }

    }
}
