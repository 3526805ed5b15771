/*
 * Wraps a list payload, serialized under a fixed name rather than the package path.
 */
package network2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.net.KtorResultData")
data class KtorResultData<T>(
    val list: ArrayList<T>
)
