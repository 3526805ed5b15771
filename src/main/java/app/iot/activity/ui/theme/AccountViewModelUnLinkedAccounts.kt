/*
 * Cancels one linked account and then reloads the list. It signs the current user id together with
 * the target id, posts them, and wraps the outcome in SuccessResult or ErrorResult, mapping
 * timeouts, HTTP status errors, decode failures and anything else to separate error types. The
 * outcome is not acted on, and the refetch runs whether the call succeeded or failed, so the
 * screen shows whatever the server now holds.
 */
package app.iot.activity.ui.theme

import androidx.lifecycle.viewModelScope
import com.safframework.log.L
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Parameters
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import network2.ApiClient
import network2.ErrorResult
import network2.HttpError
import network2.KtorResultListBean
import network2.SerializationError
import network2.SignedParams
import network2.SuccessResult
import network2.TimeoutError
import network2.UnknownError
import zhy.iot.base.BaseApplication

fun AccountViewModel.unLinkedAccounts(userid: Int?) {
    viewModelScope.launch {
        val signedParams = SignedParams().apply {
            putParam("userid", BaseApplication.getUserId())
            // A null userid turns into the text "null" through toString and is sent in that form.
            putParam("link_userid", userid.toString())
        }.buildSignedParams()

        val result = try {
            val response = ApiClient.client.submitForm(
                url = "/app/v2/User/cancel_linked_to_account",
                formParameters = Parameters.build {
                    signedParams.forEach { (key, value) -> append(key, value) }
                }
            )

            L.json(response.bodyAsText())
            val str = response.bodyAsText()

            // This inner try keeps a body that fails to decode apart from a failed request, so it
            // is reported as SerializationError rather than UnknownError.
            try {
                // The list elements of this reply are decoded as plain strings.
                SuccessResult(Json.decodeFromString(KtorResultListBean.serializer(String.serializer()), str))
            } catch (e: Exception) {
                ErrorResult(SerializationError(e.message ?: "Serialization error"))
            }
        } catch (exception: Exception) {
            // 捕获异常并封装成 ErrorResult
            ErrorResult(
                error = when (exception) {
                    is HttpRequestTimeoutException, is ConnectTimeoutException -> TimeoutError(
                        exception.message ?: "Request timeout"
                    )

                    is ClientRequestException, is ServerResponseException -> {
                        // Both client and server response exceptions extend ResponseException, and
                        // the cast is what gives access to the HTTP status code.
                        val statusCode = (exception as ResponseException).response.status.value
                        HttpError(statusCode, exception.message ?: "HTTP error")
                    }

                    else -> UnknownError(exception.message ?: "Unknown network error")
                }
            )
        }
        // 成功或失败都不做额外处理
        when (result) {
            is SuccessResult<*> -> {}
            is ErrorResult -> {}
        }
        //进行全部账号的查询，方便重新显示
        fetchLinkedAccounts()
    }
}
