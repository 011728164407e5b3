/*
 * Keeps one event loop per thread in a ThreadLocal. orCreate lazily creates and stores one, while
 * current returns null if none was set.
 */
package com.synevik.library

internal object ThreadContextHolder {
    val current: EventLoopBase? get() = contextHolder.get()

    val orCreate: EventLoopBase
        get() = contextHolder.get() ?: newThreadEventLoop().also {
            set(it)
        }

    fun clear() {
        contextHolder.set(null)
    }

    fun set(eventLoop: EventLoopBase) {
        contextHolder.set(eventLoop)
    }

    private val contextHolder = ThreadLocal<EventLoopBase>()
}
