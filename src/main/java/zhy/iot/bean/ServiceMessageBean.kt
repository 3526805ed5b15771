/*
 * Holds one message record; since every field has a default, a no-argument constructor also
 * exists.
 */
package zhy.iot.bean

data class ServiceMessageBean(
    val service_message_id: String = "",
    val message_type: String = "",
    val content: String = "",
    val sender_id: String = "",
    val sender_type: String = "",
    val sender_name: String = "",
    val sent_time: String = "",
    val duration: String = "",
    val is_read: String = "",
    var is_play: String = "",
    var playing: Boolean = false
)
