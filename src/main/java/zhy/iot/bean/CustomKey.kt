/*
 * Serializable data holder of three nullable strings, so instances can travel through Java
 * serialization.
 */
package zhy.iot.bean

import java.io.Serializable

data class CustomKey(
    var k: String?,
    var n: String?,
    var v: String?
) : Serializable
