package com.synevik.library

/**
 * Shared instances let distinctImpl detect an existing wrapper by reference.
 */
private val identityKeySelector: (Any?) -> Any? = IdentityFunction
private val equalityCheck: (Any?, Any?) -> Boolean = EqualsFunction

/**
 * Wraps this flow into a [DistinctFlowImpl] with the identity key selector and the equality check.
 * A [StateFlow] is returned as it is.
 */
fun <T> Flow<T>.distinct(): Flow<T> {
    return when (this) {
        is StateFlow<*> -> this
        else -> distinctImpl(identityKeySelector, equalityCheck)
    }
}

private fun <T> Flow<T>.distinctImpl(
    keySelector: (T) -> Any?,
    areEquivalent: (Any?, Any?) -> Boolean
): Flow<T> {
    return when (this) {
        is DistinctFlowImpl<*> -> {
            // Reference equality stops identical wrappers from stacking.
            if (this.keySelector === keySelector && this.areEquivalent === areEquivalent) {
                // Already wrapped with the same selector and check
                return this
            }
            DistinctFlowImpl(this, keySelector, areEquivalent)
        }
        else -> DistinctFlowImpl(this, keySelector, areEquivalent)
    }
}
