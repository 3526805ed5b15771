/*
 * Wraps a callback reply holding a nullable status code, message and PgUpdateBean payload.
 */
package zhy.iot.bean

data class PgCallBackBean(
    val code: Int?,
    val data: PgUpdateBean?,
    val message: String?
)
