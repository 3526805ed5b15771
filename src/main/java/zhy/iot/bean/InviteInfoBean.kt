/*
 * Holds four string fields defaulting empty, and implements Serializable for Java serialization.
 */
package zhy.iot.bean

import java.io.Serializable

data class InviteInfoBean(val nickname:String="",val avatar:String="",val username:String="",val invite_time:String=""):Serializable
