package network2

/**
 * The outcome of an [ApiClient] request: a [SuccessResult] with the decoded answer, or an
 * [ErrorResult] with what went wrong.
 */
sealed class NoInstantiateBaseB
