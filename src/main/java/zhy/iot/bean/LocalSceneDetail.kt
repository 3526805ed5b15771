package zhy.iot.bean

import java.io.Serializable

/**
 * All fields are nullable strings, times and numbers included, so callers must null-check and
 * parse them.
 */
data class LocalSceneDetail(
    // 场景 id
    val id: String?,
    val logic: String?,
    val mode: String?,
    // 场景号码
    val scene_num: String?,
    // 场景 类型
    val scene_type: String?,
    // 标题
    val title: String?,
    // 设备 ID
    val deviceid: String?,
    val stage: String?,
    val status: String?,
    val valid_week: String?,
    // 开始时间
    val start_time: String?,
    // 结束时间
    val end_time: String?,
    // 图标
    val thumb: String?,
) : Serializable
