/*
 * Reuses the dispatcher behind a DispatcherExecutor and wraps any other executor in
 * ExecutorDispatcher.
 */
package com.synevik.library

import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.Executor

internal fun Executor.asCoroutineDispatcher(): CoroutineDispatcher =
    (this as? DispatcherExecutor)?.dispatcher ?: ExecutorDispatcher(this)
