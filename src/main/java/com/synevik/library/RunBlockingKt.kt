package com.synevik.library

/**
 * Blocks the calling thread until block completes and returns its result; may throw
 * InterruptedException.
 */
@Throws(InterruptedException::class)
fun <T> runBlocking(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> T): T {
    val currentThread = Thread.currentThread()
    val contextInterceptor = context[ContinuationInterceptor]
    val eventLoop: EventLoop?
    val newContext: CoroutineContext
    if (contextInterceptor == null) {
        // use this thread's event loop, creating it if needed, when no dispatcher is specified
        eventLoop = ThreadContextHolder.instance.getOrCreate()
        newContext = GlobalScope.newCoroutineContext(context + eventLoop)
    } else {
        // See if context's interceptor is an event loop that we shall use
        // or take an existing thread-local event loop if present (but don't create one)
        eventLoop = (contextInterceptor as? EventLoop)?.takeIf { it.isOwnedByCurrentThread() }
            ?: ThreadContextHolder.instance.getCurrent()
        newContext = GlobalScope.newCoroutineContext(context)
    }
    val coroutine = BlockingCoroutine<T>(newContext, currentThread, eventLoop)
    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
    return coroutine.joinBlocking()
}
