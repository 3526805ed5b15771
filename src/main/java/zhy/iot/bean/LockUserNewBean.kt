/*
 * Pairs an integer num with a name; both are non-null and read-only.
 */
package zhy.iot.bean

data class LockUserNewBean(
    val num: Int,
    val name: String,
)
