package zhy.iot.bean

import java.io.Serializable

/**
 * 告警组成员实体类
 */
data class AlertGroupMemberBean(
        var alert_member_id: String = "",      // 告警组成员id
        var role: String = "",                 // 管理员角色
        var sender_type: String = "",          // 发送类型: device: 设备，user: 用户
        var sender_id: String = "",            // 若SenderType为设备，这里为设备ID，若SenderType为用户，这里为用户ID
        var sender_name: String = "",          // 若SenderType为设备，这里为设备名称，若SenderType为用户，这里为用户名称
        var member_type: Int = 1,              // 成员类型 默认: 1,  主机：2
        var member_receive: Int = 1,           // 是否接收来自成员的告警信息：默认: 1, 不接收: 0
        var dev_receive: Int = 1,              // 是否接收来自设备的告警信息      默认: 1, 不接收: 0
        var user_receive: Int = 1,             // 是否接受来自用户的告警信息      默认: 1, 不接收: 0
        var dev_send: Int = 1,                 // 是发送告警到设备                默认: 1, 不发送: 0
        var user_send: Int = 1,                // 是否发送告警到用户              默认: 1, 不发送: 0
        var owner_name: String = "",
        var dev_userid: String = "",

        // 加入的成员的一些信息
        var join_im_group_id: String = "",     // 加入成员的imGroupId
        var join_deviceid: String = "",        // 加入成员的设备id
        var join_owner_userid: String = "",    // 加入成员的主人id
        var join_dev_name: String = "",        // 加入成员的名称
        var join_owner_name: String = ""       // 加入成员的主人名称
): Serializable
