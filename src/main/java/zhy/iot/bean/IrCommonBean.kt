/*
 * Serializable record of optional strings plus a Keys value; only keys and title can change after
 * construction.
 */
package zhy.iot.bean

import java.io.Serializable

/**
 * Each instance starts with its own new Keys() rather than null.
 */
data class IrCommonBean(
    val category: String? = null,
    val deviceid: String? = null,
    val id: String? = null,
    var keys: Keys? = Keys(),
    val macaddress: String? = null,
    var title: String? = null,
    val type: String? = null
):Serializable
