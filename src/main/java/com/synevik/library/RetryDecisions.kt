@file:JvmName("RetryDecisions")

package com.synevik.library

/**
 * Marker meaning that no decision has been made yet.
 */
@JvmField
val NO_DECISION: Any = db3("NO_DECISION")

/**
 * Marker meaning that the atomic operation should be retried.
 */
@JvmField
val RETRY_ATOMIC: Any = db3("RETRY_ATOMIC")
