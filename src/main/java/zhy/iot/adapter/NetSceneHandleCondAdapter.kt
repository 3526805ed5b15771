/*
 * Binds scene condition rows, either device conditions or timer conditions, into a layout that
 * defaults to item_scene_handle_device and can be swapped through the constructor. Each bind first
 * sets the colour of the type, command and title texts. It does this through bindCondColor, which
 * keeps each view's original colours so recycled rows can be restored. convert then fills the
 * texts by net_scene_cond.cond_type. Device conditions with dev_type "58" format the command with
 * lock strings from value. Timer conditions turn timer_type and timer_value into a readable
 * schedule.
 */
package zhy.iot.adapter

import android.content.res.ColorStateList
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.DeviceBean

class NetSceneHandleCondAdapter(layoutResId: Int = R.layout.item_scene_handle_device) :
    BaseQuickAdapter<DeviceBean, BaseViewHolder>(layoutResId) {

    /**
     * The first call for a view stores its original ColorStateList in the view's tag, keyed by the
     * view id. Later calls on the recycled view read the stored colours back instead of reading
     * the current text colour. Without the cache, a view already turned green would save green as
     * its original, and could never be restored.
     */
    private fun bindCondColor(holder: BaseViewHolder, id: Int, highlight: Boolean) {
        val view = holder.getView<TextView>(id)
        val original = view.getTag(id) as? ColorStateList ?: view.textColors.also { view.setTag(id, it) }
        if (highlight) view.setTextColor(mContext.resources.getColor(R.color.green))
        else view.setTextColor(original)
    }

    override fun convert(holder: BaseViewHolder, item: DeviceBean?) {
        // crcr "9999" turns the type, command and title text green. Other values restore the
        // layout colours.
        val highlight = item?.crcr.equals("9999")
        bindCondColor(holder, R.id.tv_type, highlight)
        bindCondColor(holder, R.id.tv_cmd, highlight)
        bindCondColor(holder, R.id.tv_title, highlight)
        // Only "12" and "11" fill texts; other cond_type values, or a null item, get only the
        // colour binding.
        when (item?.net_scene_cond?.cond_type) {
            "12" -> {
                holder.setText(R.id.tv_type, R.string.device)
                holder.setText(R.id.tv_cmd, item.net_scene_cond?.code_title)
                holder.setText(R.id.tv_title, item.title)
                // With no value the row keeps the plain code_title and the lock formatting below
                // is skipped.
                if (item.net_scene_cond?.value == null || item.net_scene_cond?.value?.isEmpty() == true
                ) return
                // For dev_type "58", value "0" prefixes the remote string. Above 9 it uses the
                // user format, and otherwise the admin format. value must parse as an Int here.
                // For example, value "12" with code_title "T" gives lock_user_x filled with "12
                // T".
                if (item.net_scene_cond?.dev_type == "58") {
                    if (item.net_scene_cond?.value == "0") {
                        holder.setText(
                            R.id.tv_cmd,
                            mContext.getString(R.string.lock_remote) + item.net_scene_cond?.code_title
                        )
                    } else if (item.net_scene_cond?.value!!.toInt() > 9) {
                        holder.setText(
                            R.id.tv_cmd,
                            mContext.getString(
                                R.string.lock_user_x,
                                item.net_scene_cond?.value + " " + item.net_scene_cond?.code_title
                            )
                        )
                    } else {
                        holder.setText(
                            R.id.tv_cmd,
                            mContext.getString(
                                R.string.lock_admin_x,
                                item.net_scene_cond?.value + " " + item.net_scene_cond?.code_title
                            )
                        )
                    }
                }
            }
            "11" -> { //定时
                holder.setText(R.id.tv_type, R.string.set_time)
                // tv_title is set only when timer_time is non-null.
                item.net_scene_cond?.timer_time?.let { holder.setText(R.id.tv_title, it) }
                // timer_type 1 to 3 use fixed strings. Types 4 to 7 build the text from
                // timer_value. Any other type leaves tv_cmd as it was.
                if (item.net_scene_cond?.timer_type == 1) holder.setText(
                    R.id.tv_cmd,
                    mContext.getString(R.string.time_every_day)
                )
                else if (item.net_scene_cond?.timer_type == 2) holder.setText(
                    R.id.tv_cmd,
                    mContext.getString(R.string.time_workday)
                )
                else if (item.net_scene_cond?.timer_type == 3) holder.setText(
                    R.id.tv_cmd,
                    mContext.getString(R.string.time_holiday)
                )
                else if (item.net_scene_cond?.timer_type == 4) {
                    // Day numbers 1..7 become weekday names, commas become spaces
                    holder.setText(
                        R.id.tv_cmd,
                        item.net_scene_cond?.timer_value
                            ?.replace(
                                "1", mContext.getString(R.string.week__one)
                            )
                            ?.replace(
                                "2", mContext.getString(R.string.week__two)
                            )
                            ?.replace(
                                "3", mContext.getString(R.string.week__three)
                            )
                            ?.replace(
                                "4", mContext.getString(R.string.week__four)
                            )
                            ?.replace(
                                "5", mContext.getString(R.string.week__five)
                            )
                            ?.replace(
                                "6", mContext.getString(R.string.week__six)
                            )
                            ?.replace(
                                "7", mContext.getString(R.string.week__sunday)
                            )
                            ?.replace(",", " ")
                    )
                } else if (item.net_scene_cond?.timer_type == 5) {
                    // Types 5, 6 and 7 pass timer_value into their format strings with commas
                    // replaced by spaces, so "1,15" is inserted as "1 15".
                    holder.setText(
                        R.id.tv_cmd,
                        mContext.getString(
                            R.string.time_every_mouth,
                            item.net_scene_cond?.timer_value?.replace(",", " ")
                        )
                    )
                } else if (item.net_scene_cond?.timer_type == 6) {
                    holder.setText(
                        R.id.tv_cmd,
                        mContext.getString(
                            R.string.time_every_year,
                            item.net_scene_cond?.timer_value?.replace(",", " ")
                        )
                    )
                } else if (item.net_scene_cond?.timer_type == 7) {
                    holder.setText(
                        R.id.tv_cmd,
                        mContext.getString(
                            R.string.time_select_date,
                            item.net_scene_cond?.timer_value?.replace(",", " ")
                        )
                    )
                }
            }
        }
    }
}
