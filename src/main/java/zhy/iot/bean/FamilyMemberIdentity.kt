package zhy.iot.bean

// （1 户主 2 管理员 3 普通人 9 游客）
object FamilyMemberIdentity {
    /**
     * String codes, matching the String type of FamilyMemberBean.identity.
     */
    const val Creator = "1"
    const val Manager = "2"
    const val Member = "3"
    const val Guest = "9"
}
