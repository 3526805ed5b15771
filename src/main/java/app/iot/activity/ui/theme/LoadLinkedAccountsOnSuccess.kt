/*
 * Reloads the linked accounts only while the view model's UI state is currently success.
 */
package app.iot.activity.ui.theme

import androidx.compose.runtime.State
import zhy.iot.viewmodel.UiState

suspend fun loadLinkedAccountsOnSuccess(viewModel: AccountViewModel, modelState: State<UiState>) {
    if (modelState.value is UiState.UiSuccess)
        viewModel.fetchLinkedAccounts()
}
