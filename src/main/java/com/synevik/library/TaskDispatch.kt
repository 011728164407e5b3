package com.synevik.library

/**
 * Mode 4 resumes in place. Anything that is not a ud0, or whose cancellable flag differs from k,
 * also goes through resume instead of the dispatcher.
 */
fun <T> xd0<T>.dispatch(mode: Int) {
    val delegate = f()
    val undispatched = mode == 4
    if (undispatched || delegate !is ud0<*> || mode.isCancellableMode != k.isCancellableMode) {
        resume(delegate, undispatched)
    } else {
        // dispatch directly using this instance's Runnable implementation
        val dispatcher = delegate.n
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            // No dispatch is needed, so the task runs on the thread's unconfined event loop rather
            // than being posted.
            resumeUnconfined(this)
        }
    }
}

/**
 * Modes 1 and 2 count as cancellable. The dispatch check compares this flag, not the exact mode.
 */
val Int.isCancellableMode: Boolean
    get() = this == 1 || this == 2

val Int.isModeTwo: Boolean
    get() = this == 2

fun <T> xd0<T>.resume(delegate: u10<T>, undispatched: Boolean) {
    // The result is always delivered to a continuation, never dropped.
    val state = m()
    val exception = h(state)
    // A non-null exception from h always wins, and j is read only when there is none.
    val result: Result<T> = if (exception != null) Result.failure(exception) else Result.success(j(state))
    if (undispatched) {
        val dispatched = delegate as ud0<T>
        val continuation = dispatched.p
        val context = continuation.context
        val threadState = uf3.c(context, dispatched.r)
        // The thread context from uf3.c is restored in finally, unless a completion exists whose
        // N0 returns false.
        val completion = if (threadState !== uf3.a) k20.g(continuation, context, threadState) else null
        try {
            dispatched.p.resumeWith(result)
        } finally {
            if (completion == null || completion.N0()) {
                uf3.a(context, threadState)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

private fun <T> resumeUnconfined(task: xd0<T>) {
    val eventLoop = wf3.a.b()
    // A loop already running on this thread takes the task in its queue. This avoids nesting and
    // deep recursion.
    if (eventLoop.p0()) {
        // An unconfined loop is already running -- queue the task on it
        eventLoop.l0(task)
    } else {
        // Otherwise, run the unconfined loop here
        eventLoop.n0(true)
        try {
            task.resume(task.f(), true)
            // drain the queued unconfined events
            while (eventLoop.s0()) {
            }
        } catch (e: Throwable) {
            // Any throwable from the task or the drained queue is passed to the task's k handler,
            // not rethrown.
            task.k(e, null)
        } finally {
            eventLoop.i0(true)
        }
    }
}
