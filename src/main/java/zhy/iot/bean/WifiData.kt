/*
 * Holds two string pairs, s1 with p1 and s2 with p2, each empty by default.
 */
package zhy.iot.bean

data class WifiData(val s1: String="",val p1: String = "",val s2: String = "",val p2: String = "")
