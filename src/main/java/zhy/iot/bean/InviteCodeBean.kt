/*
 * Holds an invite code and its message, both defaulting to empty strings.
 */
package zhy.iot.bean

data class InviteCodeBean(val invite_code:String="",val invite_msg:String="")
