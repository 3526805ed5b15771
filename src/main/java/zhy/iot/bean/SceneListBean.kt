/*
 * Holds an optional ArrayList of SceneBean; the val fixes the reference, but the list stays
 * mutable.
 */
package zhy.iot.bean

data class SceneListBean(val list: ArrayList<SceneBean>?)
