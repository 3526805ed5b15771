/*
 * Holds three Int fields that default to 0, so a no-argument instance exists; Serializable lets it
 * go through Java serialization.
 */
package zhy.iot.bean

import java.io.Serializable

data class DevRole(
    var admin:Int = 0,
    var chat:Int = 0,
    var alert:Int = 0,
):Serializable
