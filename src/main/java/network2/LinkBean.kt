/*
 * Serializable user record whose fields all default to null, so input may omit any of them; each
 * field stays mutable after decoding.
 */
package network2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.net.LinkBean")
data class LinkBean(
    var userid: Int? = null,
    var username: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var avatar: String? = null,
    var nickname: String? = null
)
