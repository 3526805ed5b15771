/*
 * Ties a device and its owner to im_group_id; strings default to empty, while member_receive and
 * member_send default to 1.
 */
package zhy.iot.bean

data class GroupJoinMemberBean(var im_group_id: String = "",
                               var deviceid: String = "",
                               var owner_userid: String = "",
                               var dev_name: String = "",
                               var owner_name: String = "",
                               var member_receive: Int = 1,
                               var member_send: Int = 1)
