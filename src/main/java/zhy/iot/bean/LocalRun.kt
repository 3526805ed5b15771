/*
 * Immutable record of one run row with LocalCond's fields plus delay and run_type, each a non-null
 * String.
 */
package zhy.iot.bean

data class LocalRun(
    val code_title: String,
    val delay: String,
    val dev_title: String,
    val dev_type: String,
    val deviceid: String,
    val run_type: String,
    val subid: String,
    val s13: String,
    val s14: String,
    val s15: String,
    val s16: String,
    val s17: String,
    val s18: String,
    val s19: String,
    val s20: String
)
