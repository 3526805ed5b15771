/*
 * Binds family member rows: nickname, a status line, role, a round avatar and a bracketed user id.
 * For status "1", identity "1", "2" or "3" picks the creator, manager or member text in grey.
 * Statuses "2" and "3" show the inviting or overtime text in red. Any other status or identity
 * leaves the line as it was.
 */
package zhy.iot.adapter

import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.FamilyMemberBean

class FamilyMemberAdapter : BaseQuickAdapter<FamilyMemberBean, BaseViewHolder>(R.layout.item_family_member){
    override fun convert(helper: BaseViewHolder, item: FamilyMemberBean) {
        helper.setText(R.id.tv_title, item.nickname)

        when (item.status) {
            "1" -> {
                helper.setTextColor(R.id.tv_sub_title,Color.parseColor("#999999"))
                when (item.identity) {
                    "1" -> {
                        //创建者
                        helper.setText(R.id.tv_sub_title,R.string.creator)
                    }
                    "2" -> {
                        helper.setText(R.id.tv_sub_title,R.string.manager)
                    }
                    "3" -> {
                        helper.setText(R.id.tv_sub_title,R.string.member)
                    }
                }
            }
            "2" -> {
                helper.setTextColor(R.id.tv_sub_title,Color.RED)
                helper.setText(R.id.tv_sub_title,R.string.inviting)
            }
            "3" -> {
                helper.setTextColor(R.id.tv_sub_title,Color.RED)
                helper.setText(R.id.tv_sub_title,R.string.invitation_overtime)
            }
        }

        //角色
        var role = item.character
        // A null or empty role shows the p_select_role prompt instead.
        if (role.isNullOrEmpty()) {
            helper?.setText(R.id.tv_member_character,R.string.p_select_role)
        }else {
            helper?.setText(R.id.tv_member_character,item.character)
        }

        //成员logo
        var logo = item.avatar
        var iv_member = helper.getView<ImageView>(R.id.iv_member_logo)
        // The avatar is cropped to a circle, and ic_avatar shows while it loads and when the load
        // fails.
        Glide.with(iv_member).load(logo).placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar).circleCrop().into(iv_member)


        //用户ID
        if (!item.userid.isNullOrEmpty()) {
            helper?.setText(R.id.tv_user_id,"["+item.userid+"]")
        }else {
            helper?.setText(R.id.tv_user_id,"")
        }
    }
}
