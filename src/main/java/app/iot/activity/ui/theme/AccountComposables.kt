/*
 * Builds the linked-account screen. AccountScreen gets an AccountViewModel and collects its
 * uiState and loading flows. It starts the first load once, then wraps AccountList in a
 * PullToRefreshBox whose indicator follows the loading flow. AccountList branches on the UiState:
 * an error shows ErrorView, and any other state is unpacked into a LinkBean list that
 * AccountListItems renders row by row.
 */
package app.iot.activity.ui.theme

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import network2.KtorResultListBean
import network2.LinkBean
import zhy.iot.R
import zhy.iot.viewmodel.UiData
import zhy.iot.viewmodel.UiState

/**
 * 账户UI可组合函数集合
 */
object AccountComposables {

    /**
     * 账户主屏幕 - 使用 PullToRefreshBox
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AccountScreen(paddingValues: PaddingValues) {
        // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so
        // recompositions reuse the same view model and its flows.
        val viewModel: AccountViewModel = viewModel()
        val uiState = viewModel.uiState.collectAsState()
        val isLoading = viewModel.loading.collectAsState()
        // 创建但未传给 PullToRefreshBox，使用其默认状态
        val pullToRefreshState = rememberPullToRefreshState()
        
        // Keyed on Unit, this runs once when the screen enters composition, not on every
        // recomposition. The State object is passed rather than its value, so the callee reads the
        // state current at the time it runs.
        LaunchedEffect(Unit) {
            loadLinkedAccountsOnSuccess(viewModel, uiState)
        }
        
        // isRefreshing mirrors the loading flow, so the spinner stays until the view model clears
        // loading; pulling calls AccountViewModelAction built with kind 0.
        androidx.compose.material3.pulltorefresh.PullToRefreshBox(
            isRefreshing = isLoading.value,
            onRefresh = AccountViewModelAction(viewModel, 0)::invoke,
            modifier = Modifier.padding(paddingValues),
            content = { AccountList(uiState, viewModel) }
        )
    }

    /**
     * The linked accounts once they are loaded, or the error view with a retry. An empty list still
     * scrolls, so that pulling down refreshes it.
     */
    @Composable
    fun AccountList(uiState: State<UiState>, viewModel: AccountViewModel) {
        // Binding the value to a local lets the Error branch smart-cast and read message; a null
        // message shows as an empty string.
        when (val state = uiState.value) {
            is UiState.Error -> ErrorView(state.message ?: "") { viewModel.fetchLinkedAccounts(true) }
            else -> {
                // A non-UiData state, null data, null inner data or a null list all collapse to an
                // empty list through orEmpty(), so loading states render no rows.
                @Suppress("UNCHECKED_CAST")
                val accounts = ((state as? UiData<*>)?.data as KtorResultListBean<LinkBean>?)?.data?.list.orEmpty()
                val rows = AccountListItems(accounts, viewModel)
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // The count passed to items bounds index to 0 until accounts.size. with(rows)
                    // is needed because invoke is a member extension on LazyItemScope and needs
                    // both receivers.
                    items(accounts.size) { index -> with(rows) { invoke(index) } }
                }
            }
        }
    }
    
    /**
     * 错误视图
     */
    @Composable
    fun ErrorView(message: String, onRetry: () -> Unit) {
        // Message and retry button are centred in the full area, with the message drawn in the
        // theme's error colour.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        ) {
            androidx.compose.material3.Text(
                text = message,
                color = androidx.compose.material3.MaterialTheme.colorScheme.error
            )
            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier.height(16.dp)
            )
            androidx.compose.material3.Button(
                onClick = onRetry,
                content = { Text(stringResource(R.string.config_fail_retry)) }
            )
        }
    }
}
