/*
 * Lists authorization codes with their creation time, linked device count and used state, plus a
 * delete icon handled by the child-click listener.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.DateUtils
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.bean.AuthCodeBean

class ThirdPartyCodeAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_auth_code_manager) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        item as AuthCodeBean
        holder.setText(R.id.tv_auth_code, item.authcode)
        // addtime is in seconds; append "000" to get milliseconds
        holder.setText(R.id.tv_time, DateUtils.formatDate("${item.addtime}000".toLong(), "yyyy-MM-dd HH:mm:ss"))
        holder.addOnClickListener(R.id.iv_del)
        // deviceids is a comma-separated id list: "a,b,c" counts 3, and null counts 0 through the
        // empty fallback list.
        val listId = item.deviceids?.split(",") ?: ArrayList()
        holder.setText(R.id.tv_device_count, mContext.getString(R.string.device_count_x, listId.size))
        // Only used == "1" shows the used label in red. Any other value, including null, shows
        // unused in teal.
        if (item.used == "1") {
            holder.setText(R.id.tv_state, mContext.getString(R.string.is_used))
            holder.setTextColor(R.id.tv_state, Colors.RED)
        } else {
            holder.setText(R.id.tv_state, mContext.getString(R.string.no_used))
            holder.setTextColor(R.id.tv_state, Colors.TEAL)
        }
    }
}
