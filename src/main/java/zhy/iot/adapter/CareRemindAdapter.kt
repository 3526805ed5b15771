/*
 * Binds a care reminder row showing time, title, whether it plays once or repeats, a readable
 * repeat rule built from timer_type and timer_value, and an on/off switch. The switch and play
 * icon are registered as child clicks, so taps go to the adapter's item-child click listener
 * rather than the row.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kyleduo.switchbutton.SwitchButton
import zhy.iot.R
import zhy.iot.bean.CareRemindBean

class CareRemindAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_care_remind) {
    override fun convert(holder: BaseViewHolder, item: Any?) {
        val item = item as CareRemindBean?
        holder.setText(R.id.tv_time, item?.timer_time)
        holder.setText(R.id.tv_title, item?.title)
        // A play_type of "1" reads as a one-time reminder; any other value, including a null item,
        // reads as repeating.
        holder.setText(
            R.id.tv_state,
            if (item?.play_type == "1")
                mContext.getString(R.string.care_remind_one) else mContext.getString(R.string.care_remind_repeat)
        )
        // Types 1 to 3 use fixed labels; 4 to 7 format timer_value, a comma-separated list.
        // Reaching one of those branches means item was non-null, so its fields are read without
        // safe calls.
        when (item?.timer_type) {
            1 -> holder.setText(R.id.tv_repeat, mContext.getString(R.string.time_every_day))
            2 -> holder.setText(R.id.tv_repeat, mContext.getString(R.string.time_workday))
            3 -> holder.setText(R.id.tv_repeat, mContext.getString(R.string.time_holiday))
            4 -> {
                // Each digit is replaced by its weekday name and commas by spaces, so "1,3,7"
                // becomes the names for one, three and Sunday separated by spaces.
                holder.setText(R.id.tv_repeat,
                    item.timer_value.replace("1", mContext.getString(R.string.week__one))
                        .replace("2", mContext.getString(R.string.week__two))
                        .replace("3", mContext.getString(R.string.week__three))
                        .replace("4", mContext.getString(R.string.week__four))
                        .replace("5", mContext.getString(R.string.week__five))
                        .replace("6", mContext.getString(R.string.week__six))
                        .replace("7", mContext.getString(R.string.week__sunday))
                        .replace(",", " "))
            }
            5 -> {
                // Only the commas are changed here, so "1,15" is inserted into the monthly
                // template as "1 15".
                holder.setText(
                    R.id.tv_repeat, mContext.getString(
                        R.string.time_every_mouth,
                        item.timer_value.replace(",", " ")
                    )
                )
            }
            6 -> {
                holder.setText(
                    R.id.tv_repeat, mContext.getString(
                        R.string.time_every_year,
                        item.timer_value.replace(",", " ")
                    )
                )
            }
            7 -> {
                holder.setText(
                    R.id.tv_repeat, mContext.getString(
                        R.string.time_select_date,
                        item.timer_value.replace(",", " ")
                    )
                )
            }
        }
        // Checked only for status "1"; a null item or status leaves the switch unchecked.
        holder.getView<SwitchButton>(R.id.sc).isChecked = item?.status?.equals("1") ?: false
        holder.addOnClickListener(R.id.sc)
        holder.addOnClickListener(R.id.iv_play)
    }


}
