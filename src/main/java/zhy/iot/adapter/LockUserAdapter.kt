/*
 * Binds each lock-user row from a LockUserBean, filling a title, a role label, an unlock-method or
 * authorization label and an optional tip. Every bind rewrites these texts, first by whether the
 * item has its own title and then by its temp_type code. Here setGone takes a visibility flag:
 * true shows the view and false removes it.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.LockUserBean

class LockUserAdapter() : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_device_lock_user) {


    override fun convert(holder: BaseViewHolder, item: Any) {

        // Any item that is not a LockUserBean makes this cast throw ClassCastException.
        item as LockUserBean
        // Without a title, the numbered default heading is shown and the role is a plain label,
        // with unknown type codes falling back to the user label.
        if (item.title.isNullOrEmpty()) {
            holder.setText(R.id.tv_title, mContext.getString(R.string.lock_num_x, item.num))

            holder.setText(R.id.tv_user_type, when (item.type) {
                "01" -> R.string.lock_admin //管理员
                "02" -> R.string.lock_user //用户
                "03" -> R.string.lock_temp_user //非绑定账号
                else -> R.string.lock_user
            })
        } else {
            // With a title, the number moves into the role text, and an unknown type gives an
            // empty role.
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_user_type, when (item.type) {
                "01" -> mContext.getString(R.string.lock_admin_x, item.num)
                "02" -> mContext.getString(R.string.lock_user_x, item.num)
                "03" -> mContext.getString(R.string.lock_temp_user_x, item.num)
                else -> ""
            })
        }


        // temp_type decides the tip and the method label; a value outside 0 to 3 changes neither
        // tv_tip nor tv_open_type.
        when (item.temp_type) {
            "0" -> {
                holder.setGone(R.id.tv_tip, false)
                holder.setText(R.id.tv_open_type, when (item.open_type) {
                    "01" -> R.string.lock_pwd
                    "02" -> R.string.lock_fingerprint
                    "04" -> R.string.lock_ic
                    "08" -> R.string.lock_ir_control
                    else -> R.string.lock_pwd
                })
            }

            "1" -> {
                holder.setGone(R.id.tv_tip, true)
                holder.setText(
                  R.id.tv_tip, mContext.getString(R.string.lock_authorize_last_time, item.rest)
                )
                holder.setText(R.id.tv_open_type, R.string.lock_authorize_by_count)
            }

            "2" -> {
                holder.setGone(R.id.tv_tip, true)
                // start_date is read as two-digit year, month and day, so it needs at least six
                // characters; the year gets the 20 prefix and the parts are joined with dots.
                val from: String =
                  "20" + item.start_date?.substring(0, 2) + "." + item.start_date?.substring(
                    2,
                    4
                  ) + "." + item.start_date?.substring(4, 6)
                val to: String =
                  "20" + item.end_date?.substring(0, 2) + "." + item.end_date?.substring(
                    2,
                    4
                  ) + "." + item.end_date?.substring(4, 6)
                holder.setText(R.id.tv_tip, "$from - $to")
                holder.setText(R.id.tv_open_type, R.string.lock_authorize_by_date)
            }

            "3" -> {
                holder.setGone(R.id.tv_tip, true)
                // start_time is read as hour and minute digits, e.g. 0830 becomes 08:30, so it
                // needs at least four characters.
                val from: String =
                  item.start_time?.substring(0, 2) + ":" + item.start_time?.substring(2, 4)
                val to: String =
                  item.end_time?.substring(0, 2) + ":" + item.end_time?.substring(2, 4)
                holder.setText(R.id.tv_tip, "$from - $to")
                holder.setText(R.id.tv_open_type, R.string.lock_authorize_by_time)
            }
        }
    }


}
