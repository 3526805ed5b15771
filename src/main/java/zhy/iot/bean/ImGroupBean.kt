/*
 * Holds one group record as read-only strings, each defaulting to empty, counts and times
 * included.
 */
package zhy.iot.bean

data class ImGroupBean(val name: String = "", val deviceid: String = "", val im_group_id: String = "",
                       val owner_userid: String = "", val addtime: String = "", val unread_count: String = "",
                       val last_message_time: String = "")
