package androidx.compose.ui.text

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import kotlinx.serialization.json.Json
import network2.ClientSetupBlock

/**
 * Picks the branch by index [kind]. Each branch casts the argument to the type it expects, so passing
 * the wrong type throws ClassCastException.
 */
class HttpClientConfigBlock(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(o1: Any?): Any? {
        when (kind) {
            27 -> {
                // HTTP client setup: installs the plugins with their configuration blocks
                val config = o1 as HttpClientConfig<*>
                // The content negotiation block is branch 28 of a new HttpClientConfigBlock.
                config.install(ContentNegotiation) { HttpClientConfigBlock(28).invoke(this) }
                // No branch is listed for index 29, so this object runs the else branch (default
                // request). Renumbering branches changes which setup runs.
                val defaultRequest = HttpClientConfigBlock(29)
                config.install(DefaultRequest) { defaultRequest.invoke(this) }
                config.install(HttpTimeout) { ClientSetupBlock(0).invoke(this) }
                config.install(HttpRequestRetry) { ClientSetupBlock(1).invoke(this) }
                config.install(Logging) { ClientSetupBlock(2).invoke(this) }
                return Unit
            }
            28 -> {
                // registers the JSON converter for content negotiation
                val settings = o1 as ContentNegotiationConfig
                val format = Json { ClientSetupBlock(4).invoke(this) }
                val contentType = ContentType.Application.Json
                val converter = KotlinxSerializationConverter(format)
                // This appends, so earlier registrations in settings stay ahead of this one.
                settings.register(contentType, converter)
                return Unit
            }
            else -> {
                // default request: the cloud base URL (as NetClient has it) and content type header
                val request = o1 as DefaultRequest.DefaultRequestBuilder
                // The base URL and the content type header are set before ClientSetupBlock(3)
                // runs, so that block sees both already in place.
                request.url(System.getProperty(network2.NetClient.BASE_URL_PROPERTY) ?: network2.NetClient.BASE_URL)
                request.contentType(ContentType.Application.Json)
                val block = ClientSetupBlock(3)
                block.invoke(request.headers)
                return Unit
            }
        }
    }
}
