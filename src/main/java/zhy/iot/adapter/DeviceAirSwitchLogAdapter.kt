/*
 * Shows AirSwitchKwHBean readings in the older log layout: the time view is hidden, the date fills
 * the message, and the kwh value is suffixed with "KwH".
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.AirSwitchKwHBean

class DeviceAirSwitchLogAdapter : BaseQuickAdapter<AirSwitchKwHBean, BaseViewHolder>(R.layout.item_device_log_old) {

    override fun convert(helper: BaseViewHolder, item: AirSwitchKwHBean) {
        helper.setGone(R.id.tv_time,false)
        helper.setText(R.id.tv_msg, item.date)
        helper.setText(R.id.tv_type, "${item.kwh}KwH")
    }

}
