/*
 * Lists electricity plans: the kWh amount, an on/off switch bound to status, and a repeat label
 * derived from type.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kyleduo.switchbutton.SwitchButton
import zhy.iot.R
import zhy.iot.bean.AirSwitchKwHPlanBean

class SwitchPlanAdapter :
    BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_switch_plan) {
    override fun convert(holder: BaseViewHolder, item: Any?) {
        // The cast keeps null allowed. Each later access uses ?., so a null item does not throw
        // here.
        item as AirSwitchKwHPlanBean?
        holder.setText(R.id.tv_kwh, "${item?.kwh}KwH")
        // Only a status of exactly "1" checks the switch; null or any other value leaves it
        // unchecked.
        holder.getView<SwitchButton>(R.id.sc).isChecked = item?.status.equals("1")
        // Switch taps go to the child-click listener, which handles the plan's on/off change.
        holder.addOnClickListener(R.id.sc)
        // Type "1" to "4" map to single, daily, weekly and monthly labels. "5" shows a date range
        // like "start_date - end_date". Any other value, including null, shows single.
        holder.setText(
            R.id.tv_repeat, when (item?.type) {
                "1" -> mContext.getString(R.string.electric_plan_single)
                "2" -> mContext.getString(R.string.electric_plan_daily)
                "3" -> mContext.getString(R.string.electric_plan_weekly)
                "4" -> mContext.getString(R.string.electric_plan_monthly)
                "5" -> "${item?.start_date} - ${item?.end_date}"
                else -> mContext.getString(R.string.electric_plan_single)
            }
        )
    }
}
