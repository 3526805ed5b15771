/*
 * Binds each new-style lock-user row by showing its name and a role label derived from its number.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.LockUserNewBean

class LockUserNewAdapter() : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_device_lock_user_new) {


    override fun convert(holder: BaseViewHolder, item: Any) {

        item as LockUserNewBean
        holder.setText(R.id.tv_title, item.name)
        val num = item.num.toString()

        // Numbers 1 to 9 are labelled admin and 10 to 300 user, e.g. 12 gives the user label with
        // 12; anything else is blank.
        holder.setText(R.id.tv_user_type, when (item.num) {
            in 1..9 -> mContext.getString(R.string.lock_admin_x, num)
            in 10..300 -> mContext.getString(R.string.lock_user_x, num)
            else -> ""
        })


    }


}
