/*
 * A Runnable that holds a mutable delay in milliseconds and a Task, both exposed to Java as
 * fields.
 */
package com.synevik.library

abstract class DelayedRunnable(
   @JvmField var delayMillis: Long = 0L,
   @JvmField var scheduler: Task = SchedulerProvider.default
) : Runnable
