package zhy.iot.bean

/**
 *  签署的整体协议
 */
data class SignAgreementBean(
    val is_signed: Int = 0,
    val url: String = "",
    val version: String = ""
)
