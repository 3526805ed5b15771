/*
 * Carries one nullable push String in a Serializable data class.
 */
package zhy.iot.bean

data class SceneSetting(
    var push: String?
) : java.io.Serializable
