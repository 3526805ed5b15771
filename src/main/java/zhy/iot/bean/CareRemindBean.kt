/*
 * Describes a scheduled care reminder: title, voice content, play mode and timer settings.
 */
package zhy.iot.bean

import java.io.Serializable

/**
 * Java Serializable; voice_type and play_type default to "1", timer_type to the Int 1, others to
 * empty.
 */
data class CareRemindBean(val id: String = "",
                          val title: String = "",
                          val voice_type: String = "1",
                          val voice_text: String = "",
                          val play_type: String = "1",
                          val file: String = "",
                          val timer_time: String = "",
                          val timer_type: Int = 1,
                          val timer_value: String = "",
                          val status: String = "",
                          val addtime: String = "") : Serializable
