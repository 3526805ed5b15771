/*
 * Stores four string fields that default to empty and is Serializable for Java serialization.
 */
package zhy.iot.bean

import java.io.Serializable

data class WatchInfo(
    var id: String = "",
    var title: String = "",
    var type: String = "",
    var macaddress: String = ""
) : Serializable
