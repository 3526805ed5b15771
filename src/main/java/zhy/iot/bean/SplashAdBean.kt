/*
 * Immutable ad record; numbers default to zero and strings to empty.
 */
package zhy.iot.bean

data class SplashAdBean(
    val ad_id: Int = 0,
    val click_count: Int = 0,
    val img: String = "",
    val url: String = "",
)
