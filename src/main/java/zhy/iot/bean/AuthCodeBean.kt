/*
 * Five nullable strings with no defaults, so every field must be passed; Serializable.
 */
package zhy.iot.bean

import java.io.Serializable

data class AuthCodeBean(
    val id: String?,
    val authcode: String?,
    val deviceids: String?,
    val used: String?,
    val addtime: String?
) : Serializable
