/*
 * Holds one messaging-group member's identity, owner details and per-member send, receive and push
 * flags as a serializable data class; every property is a mutable var with a default, so a
 * no-argument construction works.
 */
package zhy.iot.bean

import java.io.Serializable

/**
 * Equality, hashing and copy cover all twenty-one constructor properties, including the join_
 * fields.
 */
data class ImMemberBean(
	var im_member_id:String="",
	var role:String="",
	var sender_type:String="",
	var sender_id:String="",
	var sender_name:String="",
	var member_type:Int=1,
	var user_send:Int=1,  //是否允许成员发送
	var user_receive:Int=1,//是否允许成员接收
	var dev_send:Int=1,// 是否允许设备发送
	var dev_receive:Int=1,  //是否允许设备接收
	var member_send:Int=1,//允许往所有成员发送消息
	var member_receive:Int=1,//是否允许接收所有成员发送消息
	var user_push:Int=1,//是否允许接收组内subType为PUSH的推送消息
	var member_push:Int=1,//是否允许成员往组内subType为PUSH的发送推送消息
	var owner_name:String="",//群主名称
	var dev_userid:String="",//设备所属用户
	var join_im_group_id:String="",//存储群id
	var join_deviceid:String="",
	var join_owner_userid:String="",//存储群主id
	var join_dev_name:String="",
	var join_owner_name:String="",//存储群主名称

):Serializable{

}
