/*
 * Holds a lock's id, title, type and MAC address, each defaulting to an empty string, and is
 * Serializable.
 */
package zhy.iot.bean

import java.io.Serializable

data class LockInfo(var id: String = "", var title: String = "", var type: String = "", var macaddress: String = ""):
    Serializable
