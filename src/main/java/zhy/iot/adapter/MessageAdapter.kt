/*
 * Binds message-log rows into item_message, where each MessageBean is shown either as a date
 * header or as a message entry. convert first picks the action buttons from oper_type and
 * oper_result. It then sets the status text and its colour, and finally switches between the
 * header views and the entry views. Buttons it shows are registered as child clicks, so taps go to
 * the adapter's item-child click listener. The isTimeTitle, isTop and isBottom flags must already
 * be set on the items before binding.
 */
package zhy.iot.adapter

import android.os.Build
import androidx.annotation.RequiresApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.DateUtils
import java.time.DayOfWeek
import java.time.LocalDate
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.bean.MessageBean

class MessageAdapter :
    BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_message) {

    /**
     * Needs API 26 because the header branch uses java.time.LocalDate and DayOfWeek.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun convert(helper: BaseViewHolder, item: MessageBean) {
        // addtime holds seconds as a string, and appending three zeros turns it into milliseconds,
        // so "120" becomes "120000"; the result must still parse as a Long below.
        var addTime = item.addtime + "000"
        // In this adapter library setGone(id, true) shows the view and false removes it from
        // layout; a pending oper_type "1" row offers both agree and reject.
        if (item.oper_type == "1") {
            if (item.oper_result == "0") { //结果状态(0:无操作，1：同意，2：拒绝，3：已检验)
                helper.setGone(R.id.ll_select, true)
                helper.setGone(R.id.tv_msg2, false)
                helper.setGone(R.id.bt_agree, true)
                helper.setGone(R.id.bt_reject, true)
                helper.setGone(R.id.bt_ok, false)
                helper.addOnClickListener(R.id.bt_agree)
                helper.addOnClickListener(R.id.bt_reject)
            } else {
                helper.setGone(R.id.ll_select, false)
                helper.setGone(R.id.tv_msg2, true)
            }
        } else if (item.oper_type == "2") {
            if (item.oper_result == "0") { //1：同意，2：拒绝，3：已检验
                helper.setGone(R.id.ll_select, true)
                helper.setGone(R.id.tv_msg2, false)
                helper.setGone(R.id.bt_agree, false)
                helper.setGone(R.id.bt_reject, false)
                helper.setGone(R.id.bt_ok, true)
                helper.addOnClickListener(R.id.bt_ok)
            } else {
                helper.setGone(R.id.ll_select, false)
                helper.setGone(R.id.tv_msg2, true)
            }
        } else {
            // Any other oper_type gets neither buttons nor status text.
            helper.setGone(R.id.ll_select, false)
            helper.setGone(R.id.tv_msg2, false)
        }
        // Runs for every row, so a recycled view gets its status text and colour rewritten; "0"
        // clears the text.
        when (item.oper_result) {
            "0" -> {
                helper.setText(R.id.tv_msg2, "")
                helper.setTextColor(R.id.tv_msg2, Colors.NEAR_BLACK)
            }
            "1" -> {
                helper.setText(R.id.tv_msg2, mContext.getString(R.string.agreed))
                helper.setTextColor(R.id.tv_msg2, Colors.TEAL)
            }
            "2" -> {
                helper.setText(R.id.tv_msg2, mContext.getString(R.string.is_rejected))
                helper.setTextColor(R.id.tv_msg2, Colors.RED)
            }
            "3" -> {
                helper.setText(R.id.tv_msg2, mContext.getString(R.string.is_checked))
                helper.setTextColor(R.id.tv_msg2, Colors.ORANGE)
            }
        }
        // A header row shows only the date block and hides the entry block and the bottom line.
        if (item.isTimeTitle) {
            helper.setGone(R.id.rl_time, true)
            helper.setGone(R.id.rl_log, false)
            helper.setGone(R.id.v_bottom, false)
            val date =
                DateUtils.formatDate(addTime.toLong(), "yyyy-MM-dd")
            helper.setText(R.id.tv_time_day, date)
            // The yyyy-MM-dd text matches LocalDate's default ISO format, so it parses straight
            // back to find the weekday shown beside it.
            val dateString = LocalDate.parse(date)
            helper.setText(R.id.tv_time_week, when (dateString.dayOfWeek) {
                DayOfWeek.THURSDAY -> mContext.getString(R.string.week__four)
                DayOfWeek.FRIDAY -> mContext.getString(R.string.week__five)
                DayOfWeek.SATURDAY -> mContext.getString(R.string.week__six)
                DayOfWeek.SUNDAY -> mContext.getString(R.string.week__sunday)
                DayOfWeek.MONDAY -> mContext.getString(R.string.week__one)
                DayOfWeek.TUESDAY -> mContext.getString(R.string.week__two)
                DayOfWeek.WEDNESDAY -> mContext.getString(R.string.week__three)
                else -> ""
            })
        } else {
            helper.setGone(R.id.rl_time, false)
            helper.setGone(R.id.rl_log, true)
            // setVisible keeps the view's space, so a row flagged isTop hides its top mark without
            // shifting the layout, while v_bottom appears only on rows flagged isBottom.
            helper.setVisible(R.id.iv_top, !item.isTop)
            helper.setGone(R.id.v_bottom, item.isBottom)
            // The unread mark appears only when unread is exactly "1".
            helper.setGone(R.id.iv_un_read, item.unread == "1")
            val date =
                DateUtils.formatDate(addTime.toLong(), "HH:mm:ss")
            helper.setText(R.id.tv_time, date)
            // The delete tap reaches the adapter's child click listener, which must remove the
            // entry itself.
            helper.addOnClickListener(R.id.iv_del)
            helper.setText(R.id.tv_msg, item.content)
        }
    }
}
