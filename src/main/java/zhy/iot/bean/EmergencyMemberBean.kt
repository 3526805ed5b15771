package zhy.iot.bean

/**
 * 应急成员实体
 */
data class EmergencyMemberBean(
    val id: String = "",           // 成员ID
    val name: String = "",         // 成员名字
    val type: String = "",         // 类型
    val phone: String = "",        // 电话
    val email: String = "",        // 邮箱
    val addtime: String = ""
)
