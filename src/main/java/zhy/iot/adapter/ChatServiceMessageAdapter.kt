/*
 * Renders a service-chat conversation with the shared sent-audio, received-audio and system-text
 * layouts, choosing one by each ChatServiceItem's itemType and filling its fields from the bean.
 * Only the voice icon reports clicks to the host, through the adapter's child-click listener.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.DateUtils
import app.ui.listener.ChatServiceItem
import zhy.iot.R

class ChatServiceMessageAdapter : BaseMultiItemQuickAdapter<ChatServiceItem, BaseViewHolder>(null) {

    init {
        addItemType(ChatServiceItem.TYPE_ONE, R.layout.item_chat_sent_audio)
        addItemType(ChatServiceItem.TYPE_TWO, R.layout.item_chat_receive_audio)
        addItemType(ChatServiceItem.TYPE_THREE, R.layout.item_chat_receive_text)
    }

    override fun convert(holder: BaseViewHolder, item: ChatServiceItem) {
        val bean = item.bean
        holder.setText(R.id.tv_user, bean.sender_name)
        // sent_time is in seconds; appending "000" turns it into milliseconds
        holder.setText(R.id.tv_time, DateUtils.formatChatTime((bean.sent_time.toString() + "000").toLong()))
        // setVisible hides the label with INVISIBLE rather than GONE, so a row without a timestamp
        // keeps the label's space, unlike ChatMessageAdapter, which collapses it.
        holder.setVisible(R.id.tv_time, item.showTime)
        holder.addOnClickListener(R.id.iv_voice)

        when (item.itemType) {
            ChatServiceItem.TYPE_ONE -> {
                holder.setText(R.id.tv_voice_time, mContext.getString(R.string.sec_x, bean.duration))
                // The play indicator shows only while bean.playing is true, since setGone treats
                // its flag as visibility.
                holder.setGone(R.id.iv_voice_tip, bean.playing)
            }
            ChatServiceItem.TYPE_TWO -> {
                holder.setText(R.id.tv_voice_time, mContext.getString(R.string.sec_x, bean.duration))
                holder.setImageResource(
                    R.id.iv_avatar, when (bean.sender_type) {
                        "user" -> R.drawable.ic_sos_user
                        "device" -> R.drawable.ic_msg_device
                        else -> R.drawable.ic_msg_sys
                    }
                )
                holder.setGone(R.id.iv_voice_tip, bean.playing)
            }
            ChatServiceItem.TYPE_THREE -> {
                holder.setImageResource(R.id.iv_avatar, R.drawable.ic_msg_sys)
                holder.setText(R.id.tv_sys_text, bean.content)
            }
        }
    }


}
