/*
 * Immutable access token and its expiry time, both stored as strings.
 */
package zhy.iot.bean

data class QingLanTokenBean(
    val access_token: String="",
    val expire_time: String=""
)
