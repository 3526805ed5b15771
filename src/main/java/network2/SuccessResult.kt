package network2

/**
 * A request that got its answer, decoded.
 */
data class SuccessResult<T>(val data: T) : NoInstantiateBaseB()
