/*
 * Requests the accounts linked to the current user: it signs the user id into form parameters,
 * posts them, logs the body and decodes it as a result list of LinkBean, all inside the view
 * model's launchRequest block.
 */
package app.iot.activity.ui.theme

import com.safframework.log.L
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Parameters
import kotlinx.serialization.json.Json
import network2.ApiClient
import network2.KtorResultListBean
import network2.LinkBean
import network2.SignedParams
import zhy.iot.base.BaseApplication

fun AccountViewModel.fetchLinkedAccounts(isShowRefresh: Boolean = false) {
    launchRequest({
        val signedParams = SignedParams().apply {
            putParam("userid", BaseApplication.getUserId())
        }.buildSignedParams()

        val response = ApiClient.client.submitForm(
            url = "/app/v2/User/linked_to_account_list",
            formParameters = Parameters.build {
                signedParams.forEach { (key, value) -> append(key, value) }
            }
        )

        // The body is read twice here, once for the log and once for decoding.
        L.json(response.bodyAsText())
        val responseBodyStr = response.bodyAsText()

        // The decoded list is the block's result; a malformed body makes this decode throw inside
        // the block.
        Json.decodeFromString(KtorResultListBean.serializer(LinkBean.serializer()), responseBodyStr)
    }, isShowRefresh)
}
