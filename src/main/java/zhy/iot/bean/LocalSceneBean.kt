/*
 * Groups a scene detail with its condition and run lists; each part is mutable and nullable.
 */
package zhy.iot.bean

data class LocalSceneBean(
        var scene: LocalSceneDetail?,
        var cond: ArrayList<LocalCond>?,
        var run: ArrayList<LocalRun>?
)
