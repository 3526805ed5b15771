/*
 * Serializable user profile record: bind_wechat, last_version and has_authpwd are non-null Ints,
 * while every other field is a nullable String.
 */
package zhy.iot.bean

import java.io.Serializable

data class UserInfoBean(
    var email: String?,
    var id: String?,
    var realname: String?,
    var status: String?,
    var phone: String?,
    var username: String?,
    var nickname: String?,
    var bind_wechat: Int,
    var wechat_nickname: String?,
    var avatar: String?,

    var last_version: Int,
    var has_authpwd: Int,
    var auto_change_family: String?,
    var single_login: String?
) : Serializable
