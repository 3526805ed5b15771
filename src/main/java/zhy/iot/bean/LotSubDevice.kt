/*
 * Immutable data class of ten nullable strings, compared field by field in equals and hashCode.
 */
package zhy.iot.bean

data class LotSubDevice(val fenlusum: String?, val fenlunum: String?, val groupid: String?,
                        val rate: String?, val subid: String?, val subnum: String?, val thumb: String?,
                        val title: String?, val type: String?, val version: String?)
