/*
 * Binds one SOS alert row: status and error decide which of the handle, ok and error buttons is
 * visible, and the row shows who raised the alert, who handled it and when.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.DateUtils
import zhy.iot.R
import zhy.iot.bean.CareAlertListBean

class ChatAlertAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_chat_alert) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        val item = item as CareAlertListBean
        // Only one of the three buttons is left visible: handle for a pending alert with error
        // "0", error for a pending alert with any other error, and ok for statuses "1" and "2".
        when (item.status) {
            "0" -> {
                if (item.error == "0") {
                    helper.setGone(R.id.bt_sos_handle, true)
                    helper.setGone(R.id.bt_sos_ok, false)
                    helper.setGone(R.id.bt_sos_error, false)
                } else {
                    helper.setGone(R.id.bt_sos_handle, false)
                    helper.setGone(R.id.bt_sos_ok, false)
                    helper.setGone(R.id.bt_sos_error, true)
                }
                // The handle button is registered as a child click only for pending alerts, whose
                // taps go to the adapter's item-child click listener.
                helper.addOnClickListener(R.id.bt_sos_handle)
            }
            "1" -> {
                helper.setGone(R.id.bt_sos_handle, false)
                helper.setGone(R.id.bt_sos_ok, true)
                helper.setGone(R.id.bt_sos_error, false)
            }
            "2" -> {
                helper.setGone(R.id.bt_sos_handle, false)
                helper.setGone(R.id.bt_sos_ok, true)
                helper.setGone(R.id.bt_sos_error, false)
            }
        }
        helper.setText(R.id.tv_start, mContext.getString(R.string.care_sos_from,item.start_from))
        helper.setText(R.id.tv_stop,mContext.getString(R.string.care_handle_sos_from,item.stop_from))
        // The handler line is shown only when stop_from is non-empty.
        helper.setGone(R.id.tv_stop,item.stop_from.isNotEmpty())
        // Appending "000" converts the seconds value to milliseconds before formatting.
        helper.setText(
            R.id.tv_sub_title,
            DateUtils.formatDate(item.addtime.plus("000").toLong(), "yyyy-MM-dd HH:mm:ss")
        )
    }

}
