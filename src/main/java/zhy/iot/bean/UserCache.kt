/*
 * Caches one user's login fields; nickname and pic default to empty strings.
 */
package zhy.iot.bean

data class UserCache(
    var account: String?,
    var id: String?,
    var pwdEncrypt: String?,
    var type: String?,
    var nickname: String? = "",
    var pic: String? = ""
)
