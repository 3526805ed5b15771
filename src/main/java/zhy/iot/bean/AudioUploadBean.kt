/*
 * Pairs an im_message_id with a url, both defaulting to empty strings.
 */
package zhy.iot.bean

data class AudioUploadBean(
    val im_message_id: String = "",
    val url: String = "",
)
