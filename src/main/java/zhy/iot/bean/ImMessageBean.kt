/*
 * Holds one chat message; every field defaults to an empty string or false.
 */
package zhy.iot.bean

/**
 * Only the last four fields are var, so they can change after construction.
 */
data class ImMessageBean(val im_message_id:String="",val im_member_id:String="",val message_type:String="",val content:String="",val sender_id:String="",
                         val sender_type:String="",val sender_name:String="",val sent_time:String="",val duration:String="",val is_read:String="",
                         var is_play:String="",var playing:Boolean=false,var showText:Boolean=false,var voice2text:String="")
