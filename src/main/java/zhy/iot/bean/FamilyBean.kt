/*
 * Holds one family record as nullable strings plus three integer flags, each with a default.
 * Implementing Serializable lets the whole object go through Java serialization.
 */
package zhy.iot.bean

import java.io.Serializable

/**
 * Only title and userid are var. The counts are strings, so they must be parsed before any
 * arithmetic.
 */
data class FamilyBean(val id: String? = "",
                      val status: String? = "",
                      val identity: String? = "",
                      var title: String? = "",
                      var userid: String? = "",
                      val active: String? = "",
                      val room_count: String? = "",// 房间数量
                      val member_count: String? = "",// 成员数量
                      val device_count: String? = "", // 设备数量
                      val listorder: String? = "",
                      val unassigned:Int=0,
                      val has_message:Int=0, // 是否有未读消息
                      val from_link:Int=0
) : Serializable
