/*
 * Holds one scene record, with its conditions, run actions, time window and settings, as a
 * Serializable data class so the whole object can be serialized in one piece.
 */
package zhy.iot.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field except isTip is nullable and has no default, so callers must pass all of them.
 * Serializing fails at runtime if a non-null NetCond, NetRun or SceneSetting is not Serializable.
 */
data class SceneBean(
    var id: String?,
    var status: String?,
    var scene_type: String?,
    var cond: ArrayList<NetCond>?,
    var end_time: String?,
    var logic: String?,
    var thumb: String?,
    var run: ArrayList<NetRun>?,
    var sceneid: String?,
    var start_time: String?,
    var title: String?,
    var userid: String?,
    var valid_week: String?,
    var dev_count: String?,
    var delay_sum:String?,
    var scene: SceneSetting?,
    var isTip: Boolean = false
) : Serializable
