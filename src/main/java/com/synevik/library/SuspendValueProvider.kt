/*
 * A Job that can also deliver a value of T by suspending.
 */
package com.synevik.library

import kotlinx.coroutines.Job

interface SuspendValueProvider<T : Any> : Job {
    suspend fun fetchValue(): T
}
