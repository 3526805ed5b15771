/*
 * Binds family rows with the title, the room, device and member counts, a status line, a
 * current-family marker, an unread badge and a delete control. status chooses the status line's
 * text and colour, and for status "1" identity and from_link refine the text. The editMode flag,
 * set from outside, decides whether the delete and arrow block runs at all.
 */
package zhy.iot.adapter

import android.graphics.Color
import app.listener2.Colors
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.FamilyBean

class FamilyManagerAdapter : BaseQuickAdapter<FamilyBean, BaseViewHolder>(R.layout.item_family_manager) {
    override fun convert(helper: BaseViewHolder, item: FamilyBean) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_room_num,mContext.getString(R.string.family_room_count_x, item.room_count))
        helper.setText(R.id.tv_dev_num,mContext.getString(R.string.family_device_count_x, item.device_count))
        helper.setText(R.id.tv_member_num, mContext.getString(R.string.family_member_count_x, item.member_count))

        // Only statuses "1", "2" and "3" set the identity line; any other value leaves it as it
        // was.
        when (item.status) {
            "1" -> {
                helper.setTextColor(R.id.tv_identity,Colors.DARK_GRAY)
                if (item.identity == "1") {
                    //创建者
                    helper.setText(R.id.tv_identity,R.string.family_i_created)
                }else {
                    helper.setText(R.id.tv_identity,R.string.family_i_join)
                }
                // This is checked after identity so that a linked-account family shows
                // link_account_x filled with userid instead of the created or joined text.
                if (item.from_link == 1) {
                    //关联账号
                    helper.setText(R.id.tv_identity,mContext.getString(R.string.link_account_x, item.userid))
                }
            }
            "2" -> {
                helper.setTextColor(R.id.tv_identity,Color.RED)
                helper.setText(R.id.tv_identity,R.string.inviting)
            }
            "3" -> {
                helper.setTextColor(R.id.tv_identity,Color.RED)
                helper.setText(R.id.tv_identity,R.string.invitation_overtime)
            }
        }

        // The marker shows only on the family whose id equals BaseApplication.appKey.
        helper.setGone(R.id.iv_is_family,item.id == BaseApplication.appKey)


        // Outside edit mode, a linked-account row shows a clickable delete icon instead of the
        // arrow, and other rows show the reverse. In edit mode neither view is changed here.
        if (!editMode) {
            //非编辑模式
            if (item.from_link==1) {
                //关联账号
                helper.setGone(R.id.iv_del,true)
                helper.setGone(R.id.iv_arrow,false)
                helper.addOnClickListener(R.id.iv_del)
            }else {
                helper.setGone(R.id.iv_del,false)
                helper.setGone(R.id.iv_arrow,true)
            }

        }


        // A positive count such as 3 shows the badge with "3"; zero or less hides it.
        if (item.has_message>0) {
            helper.setGone(R.id.tv_msg_count,true)
            helper.setText(R.id.tv_msg_count, item.has_message.toString())
        }else {
            helper.setGone(R.id.tv_msg_count,false)
        }

    }

    var editMode = false

}
