/*
 * Holds one scene condition as fifteen mutable, nullable String fields, so even dev_count and
 * delay_sum stay text.
 */
package zhy.iot.bean

/**
 * Serializable lets whole instances pass through Java object serialization.
 */
data class SceneConditionBean(
    var time: String?,
    var repeat: String?,
    var title: String?,
    var cmd: String?,
    var code: String?,
    var oper_type: String?,
    var devId: String?,
    var devType: String?,
    var type: String?,
    var be_sceneid: String?,
    var be_scene_title: String?,
    var scene_state: String?,
    var dev_count: String?,
    var delay_sum: String?,
    var value: String?

): java.io.Serializable
