/*
 * Describes a lock user with twelve nullable string fields; the first five are mutable, the rest
 * read-only.
 */
package zhy.iot.bean

/**
 * No field has a default, so callers must pass all twelve, even null.
 */
data class LockUserBean(
    var duid: String?,
    var title: String?,
    var type: String?,
    var num: String?,
    var open_type: String?,
    val rest: String?, // 可选字段
    val start_date: String?, // 可选字段
    val end_date: String?, // 可选字段
    val start_time: String?, // 可选字段
    val end_time: String?, // 可选字段
    val temp_type: String?, // 可选字段
    val valid_week: String?, // 可选字段
)
