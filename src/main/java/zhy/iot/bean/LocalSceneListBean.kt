/*
 * Holds one nullable scene plus a nullable, mutable ArrayList of scene details.
 */
package zhy.iot.bean

import java.util.ArrayList

data class LocalSceneListBean(
    var scene: LocalSceneDetail?,
    var list: ArrayList<LocalSceneDetail>?,
)
