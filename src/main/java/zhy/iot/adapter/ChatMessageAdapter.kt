/*
 * Renders the voice chat conversation, choosing the sent-audio, received-audio or system-text
 * layout from each ChatMessageItem's itemType. convert fills the shared fields first and then the
 * type-specific ones. For received voice, the sender label is set in a fixed order, so later
 * checks override earlier ones. The voice icon, avatar and transcript views report clicks and long
 * presses through the adapter's child listeners for the host to handle.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.DateUtils
import app.ui.listener.ChatMessageItem
import zhy.iot.R

class ChatMessageAdapter : BaseMultiItemQuickAdapter<ChatMessageItem, BaseViewHolder>(null) {

    /**
     * Compared with each received sender_id. While it is null it only matches a null sender_id,
     * and that label is then replaced by the leave text anyway.
     */
    var myDeviceId: String? = null

    init {
        addItemType(ChatMessageItem.TYPE_ONE, R.layout.item_chat_sent_audio)
        addItemType(ChatMessageItem.TYPE_TWO, R.layout.item_chat_receive_audio)
        addItemType(ChatMessageItem.TYPE_THREE, R.layout.item_chat_receive_text)
    }

    override fun convert(holder: BaseViewHolder, item: ChatMessageItem) {
        val bean = item.bean
        holder.setText(R.id.tv_user, bean.sender_name)
        // sent_time is in seconds; appending "000" turns it into milliseconds
        holder.setText(R.id.tv_time, DateUtils.formatChatTime((bean.sent_time.toString() + "000").toLong()))
        // setGone's flag means visible, so showTime true shows the timestamp and false removes it
        // along with its space.
        holder.setGone(R.id.tv_time, item.showTime)

        holder.addOnClickListener(R.id.iv_voice)
        holder.addOnLongClickListener(R.id.iv_voice)
        holder.addOnLongClickListener(R.id.tv_voice_text)

        when (item.itemType) {
            ChatMessageItem.TYPE_ONE -> {
                holder.setText(R.id.tv_voice_time, mContext.getString(R.string.sec_x, bean.duration))
                holder.addOnClickListener(R.id.iv_voice)
                holder.addOnLongClickListener(R.id.iv_voice)
                holder.addOnClickListener(R.id.iv_avatar)

                holder.setGone(R.id.iv_voice_tip, bean.playing)

                // The transcript view opens with voice2text only when showText is set. Otherwise
                // it is collapsed, so a recycled row does not keep an old transcript visible.
                if (bean.showText) {
                    holder.setGone(R.id.tv_voice_text, true)
                    holder.setText(R.id.tv_voice_text, bean.voice2text)
                } else {
                    holder.setGone(R.id.tv_voice_text, false)
                }
            }
            ChatMessageItem.TYPE_TWO -> {
                holder.setText(R.id.tv_voice_time, mContext.getString(R.string.sec_x, bean.duration))
                holder.addOnClickListener(R.id.iv_voice)
                holder.addOnLongClickListener(R.id.iv_voice)
                holder.addOnClickListener(R.id.iv_avatar)

                holder.setGone(R.id.iv_voice_unread, bean.is_play == "0")
                holder.setImageResource(
                    R.id.iv_avatar, when (bean.sender_type) {
                        "user" -> R.drawable.ic_sos_user
                        "device" -> R.drawable.ic_msg_device
                        else -> R.drawable.ic_msg_sys
                    }
                )
                holder.setGone(R.id.iv_voice_tip, bean.playing)
                holder.setText(R.id.tv_user, bean.sender_name + " ID:" + bean.sender_id)

                // Label order is the name with its ID, then the my-device label, then the leave
                // label. For example, sender_name "abc" with sender_id "" shows the leave text,
                // even if myDeviceId is also "".
                if (bean.sender_id == this.myDeviceId) {
                    holder.setText(R.id.tv_user, mContext.getString(R.string.care_chat_my_device))
                }

                if (bean.sender_name == null || bean.sender_name == "") {
                    holder.setText(R.id.tv_user, mContext.getString(R.string.care_chat_user_leave))
                }

                if (bean.sender_id == null || bean.sender_id == "") {
                    holder.setText(R.id.tv_user, mContext.getString(R.string.care_chat_user_leave))
                }

                if (bean.showText) {
                    holder.setGone(R.id.tv_voice_text, true)
                    holder.setText(R.id.tv_voice_text, bean.voice2text)
                } else {
                    holder.setGone(R.id.tv_voice_text, false)
                }
            }
            ChatMessageItem.TYPE_THREE -> {
                holder.setImageResource(R.id.iv_avatar, R.drawable.ic_msg_sys)
                holder.setText(R.id.tv_sys_text, bean.content)
            }
        }
    }


}
