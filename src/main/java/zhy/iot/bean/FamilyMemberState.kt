package zhy.iot.bean

// （1=已加入 2=邀请中 3=超时失效）
object FamilyMemberState {
    /**
     * String codes, matching the String type of FamilyMemberBean.status.
     */
    const val HasJoin = "1"
    const val Invite = "2"
    const val OverTime = "3"
}
