/*
 * Renders one member row of a chat group, deciding its title, id line, icon, relation text and
 * which action views show from sender_type and member_type. convert first resets each view to a
 * default, then lets the matching branch overwrite text and visibility, so the last call on a view
 * wins. Rows that belong to the signed-in account are found by comparing an id against
 * BaseApplication.session through CameraV2Helpers. Taps on the delete/leave label reach the host
 * through the adapter's child-click listener.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.ImMemberBean

class ChatContactsAdapter : BaseQuickAdapter<ImMemberBean, BaseViewHolder>(R.layout.item_chat_member) {

    /**
     * Passed straight as setGone's visibility flag: true shows the delete label, arrow and
     * relation text by default, and false, the initial value, collapses them. The branches below
     * may then override it.
     */
    var hideActions = false

    override fun convert(holder: BaseViewHolder, bean: ImMemberBean) {
        holder.setText(R.id.tv_title, bean.sender_name)
        holder.setText(R.id.tv_user_id, bean.sender_id)

        holder.setText(R.id.tv_del, R.string.del)
        holder.addOnClickListener(R.id.tv_del)
        // Rows are recycled, so every bind collapses the invite label here and only user members
        // of type 4 reopen it; without this reset a reused row could keep it.
        holder.setGone(R.id.tv_invite, false)
        holder.setGone(R.id.tv_del, hideActions)
        holder.setGone(R.id.iv_arrow, hideActions)
        holder.setGone(R.id.tv_relation, hideActions)

        // The five flags are formatted into the relation line before the member_type checks run;
        // the type-3 self case replaces that text with the receive/push text.
        if (bean.sender_type == "user") {
            holder.setText(
                R.id.tv_relation,
                mContext.getString(
                    R.string.care_chat_relation,
                    bean.user_send,
                    bean.user_receive,
                    bean.user_push,
                    bean.dev_send,
                    bean.dev_receive
                )
            )
            holder.setText(R.id.tv_user_id, mContext.getString(R.string.care_chat_user_id, bean.sender_id))
            holder.setImageResource(R.id.iv_member_logo, R.drawable.iv_join_account)

            // These member_type checks are separate ifs, but each tests a different value, so at
            // most one of them runs for a row.
            if (bean.member_type == 1) {
                holder.setText(R.id.tv_title, mContext.getString(R.string.care_chat_owner, bean.sender_name))
                holder.setGone(R.id.tv_del, false)
                holder.setGone(R.id.iv_arrow, false)
                holder.setGone(R.id.tv_relation, false)
            }
            if (bean.member_type == 3) {
                // For a user member the account match uses sender_id, while the device branch uses
                // dev_userid and the join branch uses join_owner_userid.
                val isMe = CameraV2Helpers.isCurrentAccount(BaseApplication.session, bean.sender_id)
                if (isMe) {
                    holder.setText(R.id.tv_title, mContext.getString(R.string.care_chat_myself, bean.sender_name))
                    holder.setText(R.id.tv_del, mContext.getString(R.string.leave))
                    holder.setGone(R.id.tv_del, true)
                    holder.setGone(R.id.iv_arrow, true)
                    holder.setGone(R.id.tv_relation, true)

                    holder.setText(
                        R.id.tv_relation,
                        mContext.getString(
                            R.string.care_chat_receive_message_and_push, bean.member_receive, bean.member_push
                        )
                    )
                }
            }
            if (bean.member_type == 4) {
                holder.setGone(R.id.tv_invite, true)
                holder.setGone(R.id.tv_del, false)
                holder.setGone(R.id.iv_arrow, false)
                holder.setGone(R.id.tv_relation, false)
            }
        } else if (bean.sender_type == "device") {
            holder.setText(
                R.id.tv_relation,
                mContext.getString(
                    R.string.care_chat_relation,
                    bean.user_send,
                    bean.user_receive,
                    bean.user_push,
                    bean.dev_send,
                    bean.dev_receive
                )
            )
            holder.setText(
                R.id.tv_user_id,
                mContext.getString(R.string.care_chat_device_id_and_owner, bean.sender_id, bean.owner_name, bean.dev_userid)
            )

            holder.setImageResource(R.id.iv_member_logo, R.drawable.ic_msg_device)

            // Type 2 collapses the delete label but leaves the arrow and relation line to
            // hideActions, and it replaces the five-flag relation text with the three user flags.
            if (bean.member_type == 2) {
                holder.setText(R.id.tv_title, mContext.getString(R.string.care_chat_my_device2, bean.sender_name))
                holder.setText(R.id.tv_title, mContext.getString(R.string.care_chat_device_id, bean.sender_id))
                holder.setGone(R.id.tv_del, false)
                holder.setGone(R.id.iv_arrow, hideActions)
                holder.setGone(R.id.tv_relation, hideActions)

                holder.setText(
                    R.id.tv_relation,
                    mContext.getString(
                        R.string.care_chat_relation2,
                        bean.user_send,
                        bean.user_receive,
                        bean.user_push,
                    )
                )
            }

            if (bean.member_type == 3) {
                // A device row counts as the user's own when the device's owner id, not the device
                // id, matches the session.
                val isMe = CameraV2Helpers.isCurrentAccount(BaseApplication.session, bean.dev_userid)
                if (isMe) {
                    holder.setText(R.id.tv_title, mContext.getString(R.string.care_chat_my_device2, bean.sender_name))
                    holder.setText(R.id.tv_del, mContext.getString(R.string.leave))
                    holder.setGone(R.id.tv_del, true)
                    holder.setGone(R.id.iv_arrow, true)
                    holder.setGone(R.id.tv_relation, true)

                    holder.setText(
                        R.id.tv_relation,
                        mContext.getString(R.string.care_chat_send_and_receive_message, bean.member_send, bean.member_receive)
                    )
                }
            }

        } else if (bean.sender_type == "phone") {
            holder.setImageResource(R.id.iv_member_logo, R.drawable.iv_join_phone)
        } else if (bean.sender_type == "email") {
            holder.setImageResource(R.id.iv_member_logo, R.drawable.iv_join_email)
        } else if (bean.sender_type == "join") {
            // The title starts as the group label and switches to the second variant when the
            // joined device's owner is the current account.
            holder.setText(R.id.tv_title, mContext.getString(R.string.care_chat_group_x, bean.join_dev_name))
            val isMe = CameraV2Helpers.isCurrentAccount(BaseApplication.session, bean.join_owner_userid)
            if (isMe) {
                holder.setText(R.id.tv_title, mContext.getString(R.string.care_chat_group2_x, bean.join_dev_name))
            }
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
            holder.setText(R.id.tv_del, mContext.getString(R.string.leave))
            holder.setText(
                R.id.tv_relation,
                mContext.getString(R.string.care_chat_send_and_receive_message, bean.member_send, bean.member_receive)
            )
        }
        // This runs after every branch, so the delete label ends collapsed on every row. For
        // example, a type-3 user row for the current account is first collapsed by the defaults,
        // then shown with the leave text, and in the end only the arrow and relation line stay
        // visible.
        holder.setGone(R.id.tv_del, false)


    }
}
