package zhy.iot.viewmodel

/** The state of a request that succeeded, with what it answered. */
data class UiData<T>(val data: T) : UiState()
