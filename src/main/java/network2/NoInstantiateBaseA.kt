package network2

/**
 * How an [ApiClient] request failed: [HttpError], [TimeoutError], [SerializationError] or
 * [UnknownError]; carried by an [ErrorResult].
 */
sealed class NoInstantiateBaseA
