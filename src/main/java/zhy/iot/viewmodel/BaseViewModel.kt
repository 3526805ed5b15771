/*
 * Runs a suspend request in viewModelScope and publishes its result or error as uiState. It also
 * holds the loading flag up for at least MIN_LOADING_DURATION, measured from lastRequestTime.
 */
package zhy.iot.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<T> : ViewModel() {

    val uiStateFlow = MutableStateFlow<UiState>(UiState.UiSuccess)

    // 添加loading状态Flow
    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState

    // 最小显示时间
    private val MIN_LOADING_DURATION = 1500L // 1.5秒

    // 请求开始时间
    private var lastRequestTime = 0L


    val uiState: StateFlow<UiState> = uiStateFlow


    /**
     * uiState changes before the minimum wait, so collectors can see the data while loading is
     * still true. With isShowRefresh false the flag never rises, but the wait still runs.
     */
    fun launchRequest(request: suspend () -> T, isShowRefresh: Boolean) {
        viewModelScope.launch {
            // 开始显示loading
            loadingState.value = isShowRefresh
            lastRequestTime = System.currentTimeMillis()

            try {
                // 执行请求
                val result = request()
                // 更新UI状态为成功
                uiStateFlow.value = UiData(result)
            } catch (e: Exception) {
                uiStateFlow.value = UiState.Error(e.message ?: "Unknown error", exception = e)
                e.printStackTrace()
            } finally {
                // 确保loading至少显示指定时间
                awaitMinimumDuration()
                // 隐藏loading
                loadingState.value = false
            }
        }
    }

    private suspend fun awaitMinimumDuration() {
        // Example: a request that finishes after 400 ms waits another 1100 ms, and one that takes
        // 2000 ms waits none.
        val elapsedTime = System.currentTimeMillis() - lastRequestTime
        if (elapsedTime < MIN_LOADING_DURATION) {
            delay(MIN_LOADING_DURATION - elapsedTime)
        }
    }

}
