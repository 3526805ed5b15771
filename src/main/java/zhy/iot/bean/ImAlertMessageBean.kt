/*
 * Holds one alert message record, with defaults on every field so it builds without arguments.
 */
package zhy.iot.bean

/**
 * Only is_play and playing can change after construction.
 */
data class ImAlertMessageBean(val alert_message_id: Int = 0, val message_type: String = "",
                              val content: String = "", val sender_id: String = "",
                              val sender_type: String = "", val sender_name: String = "",
                              val sent_time: String = "", val duration: String = "",
                              val is_read: String = "", var is_play: String = "",
                              var playing: Boolean = false)
