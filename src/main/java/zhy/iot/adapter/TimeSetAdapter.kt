/*
 * Lists device timers. Each row shows the trigger time, the action, a repeat description chosen by
 * timer_type, and an enable switch whose taps go to the child-click listener. The action text can
 * come from devicestatus or from defend. When both are present, the defend check runs second, so
 * its label is what remains. When neither is set, tv_state is left as it was.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kyleduo.switchbutton.SwitchButton
import zhy.iot.R
import zhy.iot.bean.DeviceTimeBean

class TimeSetAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_time_set) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        item as DeviceTimeBean
        holder.setText(R.id.tv_time, item.timer_time)
        // Any non-empty devicestatus equal to "f1", ignoring case, shows open; every other
        // non-empty value shows close.
        if (item.devicestatus != null && item.devicestatus?.isNotEmpty() == true) {
            if (item.devicestatus.equals("f1", true)) {
                holder.setText(R.id.tv_state, R.string.open_device)
            } else {
                holder.setText(R.id.tv_state, R.string.close_device)
            }
        }
        // defend must be exactly "01", case-sensitive, to show the defend label; any other
        // non-empty value shows undefend.
        if (item.defend != null && item.defend?.isNotEmpty() == true) {
            if (item.defend.equals("01", false)) {
                holder.setText(R.id.tv_state, R.string.defend_device)
            } else {
                holder.setText(R.id.tv_state, R.string.undefend_device)
            }
        }
        // Types 1 to 7 each set tv_repeat. Any other timer_type leaves the repeat text unchanged.
        when (item.timer_type) {
            1 -> {
                holder.setText(R.id.tv_repeat, mContext.getString(R.string.time_every_day))
            }
            2 -> {
                holder.setText(R.id.tv_repeat, mContext.getString(R.string.time_workday))
            }
            3 -> {
                holder.setText(R.id.tv_repeat, mContext.getString(R.string.time_holiday))
            }
            // timer_value holds comma-separated day numbers. For "1,3,7", each digit is swapped
            // for its weekday name, and the commas become spaces.
            4 -> {
                // Day numbers 1..7 are replaced by weekday names
                holder.setText(R.id.tv_repeat, item.timer_value?.let {
                    it.replace("1", mContext.getString(R.string.week__one))
                        .replace("2", mContext.getString(R.string.week__two))
                        .replace("3", mContext.getString(R.string.week__three))
                        .replace("4", mContext.getString(R.string.week__four))
                        .replace("5", mContext.getString(R.string.week__five))
                        .replace("6", mContext.getString(R.string.week__six))
                        .replace("7", mContext.getString(R.string.week__sunday))
                }?.replace(",", " "))
            }
            // Monthly: "1,15" becomes "1 15" and is inserted into the time_every_mouth format
            // string.
            5 -> {
                holder.setText(
                    R.id.tv_repeat, mContext.getString(
                        R.string.time_every_mouth,
                        item.timer_value?.replace(",", " ")
                    )
                )
            }
            // Yearly: the comma-separated values are space-joined into the time_every_year format
            // string.
            6 -> {
                holder.setText(
                    R.id.tv_repeat, mContext.getString(
                        R.string.time_every_year,
                        item.timer_value?.replace(",", " ")
                    )
                )
            }
            // Specific dates: the comma-separated values are space-joined into the
            // time_select_date format string.
            7 -> {
                holder.setText(
                    R.id.tv_repeat, mContext.getString(
                        R.string.time_select_date,
                        item.timer_value?.replace(",", " ")
                    )
                )
            }
        }
        // Only a timerkg of exactly "1" checks the switch; null or other values leave it off.
        holder.getView<SwitchButton>(R.id.sc).isChecked = item.timerkg.equals("1")
        holder.addOnClickListener(R.id.sc)
    }
}
