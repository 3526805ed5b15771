package zhy.iot.bean

// 切换家庭
data class FamilyChangeBean(val userid: String = "", val family_id: String = "", val identity: String = "")
