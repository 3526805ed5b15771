/*
 * Wraps a nullable SceneBean with isSelect and isError flags and an id, and is Serializable.
 */
package zhy.iot.bean

data class SceneImportBean(
    var sceneBean: SceneBean?,
    var isSelect: Boolean,
    var isError: Boolean,
    var id: String?,
):java.io.Serializable{
}
