/*
 * Holds a current ej1 in a volatile field and replaces it by compare-and-set; every method loops
 * until the current ej1 gives a final answer. It starts from an ej1 built with 8 and the
 * singleConsumer flag.
 */
package com.synevik.library

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class dj1<E> internal constructor(singleConsumer: Boolean) {
    @Volatile
    private var _cur: Any = ej1<E>(8, singleConsumer)

    fun b() {
        while (true) {
            val cur = _cur as ej1<E>
            if (cur.d()) return
            // A failed compareAndSet is ignored because another thread already replaced _cur, and
            // the loop rereads it.
            curUpdater.compareAndSet(this, cur, cur.i())
        }
    }

    fun c(): Int = (_cur as ej1<E>).f()

    fun a(element: E): Boolean {
        while (true) {
            val cur = _cur as ej1<E>
            // Results 0 and 2 end the call; 1 swaps _cur to cur.i() and retries.
            when (cur.a(element)) {
                0 -> return true
                1 -> curUpdater.compareAndSet(this, cur, cur.i())
                2 -> return false
            }
        }
    }

    fun d(): E {
        while (true) {
            val cur = _cur as ej1<E>
            val result = cur.j()
            // Any result other than the ej1.h sentinel is returned; the sentinel triggers a swap
            // and a retry.
            if (result !== ej1.h) return result as E
            curUpdater.compareAndSet(this, cur, cur.i())
        }
    }

    private companion object {
        // Atomic access to the current segment, looked up by field name.
        private val curUpdater =
            AtomicReferenceFieldUpdater.newUpdater(dj1::class.java, Any::class.java, "_cur")
    }
}
