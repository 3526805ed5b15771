/*
 * Device target and command; cmd alone is non-null, resendCount alone mutable.
 */
package zhy.iot.bean

data class ResendBean(
    val id: String?,
    val mac: String?,
    val host_type: String?,
    val product_type: String?,
    val order: String?,
    val fenlu: String?,
    val state: String?,
    val cmd: String,
    var resendCount: Int
)
