/*
 * Immutable string triple without defaults, so every field must be passed non-null.
 */
package zhy.iot.bean

data class SpotLightConfigBean(
    val type: String,
    val data: String,
    val tip: String
)
