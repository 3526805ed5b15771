/*
 * Holds one nullable Int per named field; every argument is required, though each may be null.
 */
package zhy.iot.bean

data class ThirdPartyBean(
		val alexa: Int?,
		val dui: Int?,
		val esurfing: Int?,
		val google: Int?,
		val huawei: Int?,
		val honor: Int?,
		val iflyos: Int?,
		val jdwhale: Int?,
		val miot: Int?,
		val tmall: Int?,
		val xiaodu: Int?,
		val xiaowei: Int?

		)
