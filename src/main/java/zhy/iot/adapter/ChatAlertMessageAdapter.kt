/*
 * Renders alert-group chat rows in a RecyclerView, picking one of three layouts from each
 * AlertMessageItem's itemType and filling it from the wrapped bean in convert. Sent and received
 * voice rows share a duration label, a playing indicator and a click hook on the voice icon, which
 * reaches the host through the adapter's child-click listener. Received rows also get an unread
 * dot and an avatar chosen by sender_type, and the third type shows plain system text.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.DateUtils
import app.ui.listener.AlertMessageItem
import zhy.iot.R

class ChatAlertMessageAdapter : BaseMultiItemQuickAdapter<AlertMessageItem, BaseViewHolder>(null) {

    /**
     * The same three layouts are also registered by the message and service chat adapters, so a
     * change to one of these layouts affects every one of those lists.
     */
    init {
        addItemType(AlertMessageItem.TYPE_ONE, R.layout.item_chat_sent_audio)
        addItemType(AlertMessageItem.TYPE_TWO, R.layout.item_chat_receive_audio)
        addItemType(AlertMessageItem.TYPE_THREE, R.layout.item_chat_receive_text)
    }

    override fun convert(holder: BaseViewHolder, item: AlertMessageItem) {
        val bean = item.bean
        holder.setText(R.id.tv_user, bean.sender_name)
        // sent_time is in seconds; appending "000" turns it into milliseconds
        holder.setText(
            R.id.tv_time,
            DateUtils.formatDate((bean.sent_time.toString() + "000").toLong(), "yyyy-MM-dd HH:mm:ss")
        )
        // In this library setGone's flag means visible, so passing true keeps the timestamp shown
        // on every alert row.
        holder.setGone(R.id.tv_time, true)
        when (item.itemType) {
            AlertMessageItem.TYPE_ONE -> {
                holder.setText(R.id.tv_voice_time, mContext.getString(R.string.sec_x, bean.duration))
                holder.addOnClickListener(R.id.iv_voice)
                holder.setGone(R.id.iv_voice_tip, bean.playing)
            }
            AlertMessageItem.TYPE_TWO -> {
                holder.setText(R.id.tv_voice_time, mContext.getString(R.string.sec_x, bean.duration))
                holder.addOnClickListener(R.id.iv_voice)
                // is_play is compared as a string: only "0" shows the unread dot, and any other
                // value, null included, collapses it.
                holder.setGone(R.id.iv_voice_unread, bean.is_play == "0")
                holder.setImageResource(
                    R.id.iv_avatar, when (bean.sender_type) {
                        "user" -> R.drawable.ic_sos_user
                        "device" -> R.drawable.ic_msg_device
                        else -> R.drawable.ic_msg_sys
                    }
                )
                holder.setGone(R.id.iv_voice_tip, bean.playing)
            }
            AlertMessageItem.TYPE_THREE -> {
                holder.setImageResource(R.id.iv_avatar, R.drawable.ic_msg_sys)
                holder.setText(R.id.tv_sys_text, bean.content)
            }
        }
    }


}
