/*
 * Immutable record of one condition row; every field, s13 through s20 included, is a non-null
 * String.
 */
package zhy.iot.bean

data class LocalCond(
    val code_title: String,
    val dev_title: String,
    val dev_type: String,
    val deviceid: String,
    val s13: String,
    val s14: String,
    val s15: String,
    val s16: String,
    val s17: String,
    val s18: String,
    val s19: String,
    val s20: String,
    val subid: String
)
