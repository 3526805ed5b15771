/*
 * Request outcome states: plain success, or Error with an optional message, code and cause.
 */
package zhy.iot.viewmodel

sealed class UiState {
    object  UiSuccess : UiState()
    data class Error(val message: String? = null, val code: Int? = null, val exception: Throwable? = null) : UiState()
}
