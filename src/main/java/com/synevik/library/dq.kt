package com.synevik.library

/**
 * A cancel handler (kotlinx.coroutines' internal CancelHandler): what CancelFutureOnCancel and
 * CoroutineBaseHolder extend, called with the cause of the cancellation.
 */
abstract class dq : (Throwable?) -> Unit
