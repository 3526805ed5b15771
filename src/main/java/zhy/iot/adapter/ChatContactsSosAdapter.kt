/*
 * Renders one member row of an SOS alert group, using the same layout and the same
 * reset-then-override pattern as the chat contacts list. It never shows a relation line and does
 * not force the delete label closed at the end, so whichever branch ran decides its final
 * visibility. Identity checks go through CameraV2Helpers against BaseApplication.session. Taps on
 * the delete/leave label go to the adapter's child-click listener.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.AlertGroupMemberBean

class ChatContactsSosAdapter : BaseQuickAdapter<AlertGroupMemberBean, BaseViewHolder>(R.layout.item_chat_member) {

    /**
     * Used as setGone's visibility flag: true shows the delete label and arrow by default, and
     * false, the initial value, collapses them.
     */
    var hideActions = false

    override fun convert(holder: BaseViewHolder, bean: AlertGroupMemberBean) {
        holder.setText(R.id.tv_title, bean.sender_name)
        holder.setText(R.id.tv_user_id, bean.sender_id)

        holder.setText(R.id.tv_del, R.string.del)
        holder.addOnClickListener(R.id.tv_del)
        // This is reset on every bind because rows are recycled; only a type-4 user row shows the
        // invite label again.
        holder.setGone(R.id.tv_invite, false)
        holder.setGone(R.id.tv_del, hideActions)
        holder.setGone(R.id.iv_arrow, hideActions)

        if (bean.sender_type == "user") {
            holder.setText(R.id.tv_user_id, mContext.getString(R.string.care_chat_user_id, bean.sender_id))
            holder.setImageResource(R.id.iv_member_logo, R.drawable.iv_join_account)

            if (bean.member_type == 1) {
                holder.setText(R.id.tv_title, mContext.getString(R.string.care_chat_owner, bean.sender_name))
                holder.setGone(R.id.tv_del, false)
                holder.setGone(R.id.iv_arrow, false)
            }
            // When the current account is the member, the label becomes leave and both actions are
            // shown. Other type-3 users keep the hideActions defaults.
            if (bean.member_type == 3) {
                val isMe = CameraV2Helpers.isCurrentAccount(BaseApplication.session, bean.sender_id)
                if (isMe) {
                    holder.setText(R.id.tv_title, mContext.getString(R.string.care_chat_myself, bean.sender_name))
                    holder.setText(R.id.tv_del, mContext.getString(R.string.leave))
                    holder.setGone(R.id.tv_del, true)
                    holder.setGone(R.id.iv_arrow, true)
                }
            }
            if (bean.member_type == 4) {
                holder.setGone(R.id.tv_invite, true)
                holder.setGone(R.id.tv_del, false)
                holder.setGone(R.id.iv_arrow, false)
            }
        } else if (bean.sender_type == "device") {
            holder.setText(
                R.id.tv_user_id,
                mContext.getString(R.string.care_chat_device_id_and_owner, bean.sender_id, bean.owner_name, bean.dev_userid)
            )

            holder.setImageResource(R.id.iv_member_logo, R.drawable.ic_msg_device)

            // Type 2 collapses both actions whatever hideActions is.
            if (bean.member_type == 2) {
                holder.setText(R.id.tv_title, mContext.getString(R.string.care_chat_my_device3, bean.sender_name))
                holder.setText(R.id.tv_title, mContext.getString(R.string.care_chat_device_id, bean.sender_id))
                holder.setGone(R.id.tv_del, false)
                holder.setGone(R.id.iv_arrow, false)
            }

            if (bean.member_type == 3) {
                // The device counts as the user's own when its owner id, dev_userid, matches the
                // session.
                val isMe = CameraV2Helpers.isCurrentAccount(BaseApplication.session, bean.dev_userid)
                if (isMe) {
                    holder.setText(R.id.tv_title, mContext.getString(R.string.care_chat_my_device2, bean.sender_name))
                    holder.setText(R.id.tv_del, mContext.getString(R.string.leave))
                    holder.setGone(R.id.tv_del, true)
                    holder.setGone(R.id.iv_arrow, true)
                }
            }

        } else if (bean.sender_type == "phone") {
            holder.setImageResource(R.id.iv_member_logo, R.drawable.iv_join_phone)
        } else if (bean.sender_type == "email") {
            holder.setImageResource(R.id.iv_member_logo, R.drawable.iv_join_email)
        } else if (bean.sender_type == "join") {
            holder.setText(
                R.id.tv_title,
                mContext.getString(R.string.care_chat_receive_someone_help, bean.join_dev_name)
            )
            holder.setImageResource(R.id.iv_member_logo, R.drawable.ic_msg_device)
            holder.setText(
                R.id.tv_user_id,
                mContext.getString(
                    R.string.care_chat_device_id_and_owner,
                    bean.join_deviceid,
                    bean.join_owner_name,
                    bean.join_owner_userid
                )
            )
            // Only the text changes here; the delete label stays shown or collapsed according to
            // hideActions.
            holder.setText(R.id.tv_del, mContext.getString(R.string.leave))
        }


    }
}
