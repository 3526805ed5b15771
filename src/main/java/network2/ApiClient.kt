/*
 * Holds one shared Ktor HttpClient on the OkHttp engine as a static field.
 */
package network2

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

object ApiClient {

    // 客户端的插件与请求配置由共享的配置块完成
    @JvmField
    val client = HttpClient(OkHttp) {
        androidx.compose.ui.text.HttpClientConfigBlock(27).invoke(this)
    }
}
