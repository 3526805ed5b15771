/*
 * Decodes a response with code and message; data becomes null when the input omits it.
 */
package network2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.net.KtorResultListBean")
data class KtorResultListBean<T>(
    val code:Int,
    val msg:String,
    val data:KtorResultData<T>? = null
)
