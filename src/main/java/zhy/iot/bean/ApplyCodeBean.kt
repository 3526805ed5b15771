/*
 * Holds a code with its expiry, scope type and user, family and device ids, each defaulting to
 * empty or zero.
 */
package zhy.iot.bean

data class ApplyCodeBean(
    val code: String = "",
    val expires_in: Int = 0,
    val scope_type: Int = 0,
    val userid: Int = 0,
    val family_id: Int = 0,
    val deviceid: Int = 0,
)
