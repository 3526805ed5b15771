/*
 * Holds one video's fields, all as strings; Serializable lets Java object serialization write and
 * restore it.
 */
package zhy.iot.bean

import java.io.Serializable

data class BilibiliVideoBean(
    val aid: String,
    val bvid: String,
    val created: String,
    val id: String,
    val length: String,
    val pic: String,
    val play: String,
    val title: String
) : Serializable
