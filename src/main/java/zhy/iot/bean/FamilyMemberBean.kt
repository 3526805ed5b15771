package zhy.iot.bean

import java.io.Serializable

// 家庭成员类
data class FamilyMemberBean(
    // 身份（1 为户主 2 为管理员 3 为普通人）
    val identity: String?,
    // 邀请方昵称
    val inviter_nickname: String?,
    // 邀请方 userid
    val inviter_userid: String?,
    // 邀请码
    val invite_code: String?,
    // 邀请时间
    val invite_time: String?,
    // 家庭成员 id
    val member_id: String?,
    val nickname: String?,
    val user_nickname: String?,
    // 用户 avatar
    val avatar: String?,
    val character : String?,
    // 状态（1=已加入 2=邀请中 3=超时失效）
    val status: String?,
    // 用户ID
    val userid: String?,
    // 加入时间
    val join_time: String?
) : Serializable
