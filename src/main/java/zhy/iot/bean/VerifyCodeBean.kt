package zhy.iot.bean

/**
 * 验证码
 */
data class VerifyCodeBean(
    var account: String?
)
