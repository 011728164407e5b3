/*
 * A thread-safe lazy value: racing threads may each run the initializer, but only the first result
 * stored is ever returned. A compare-and-set on e picks the winner, and the initializer is
 * released afterwards.
 */
package com.synevik.library

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class SafeLazy<out T>(initializer: () -> T)
    : Lazy<T>, Serializable {

    @Volatile
    private var e: Any? = UninitializedValue

    private val finalValue = UninitializedValue

    /**
     * Delegate initializer (set instance property to `null` on initialization)
     */
    @Volatile
    private var initializer: (() -> T)? = initializer

    override val value: T
        get() {
            val _v1 = e
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            val f = initializer
            if (f != null) {
                // try to change e from the uninitialized marker to a new value using our delegate
                val newValue = f()
                // A thread that loses the race discards its own result and falls through to read
                // the winner's value from e.
                if (valueUpdater.compareAndSet(this, UninitializedValue, newValue)) {
                    // Cleared only after e has been stored, so a thread that finds null here can
                    // rely on e already holding the value.
                    initializer = null
                    return newValue
                }
            }
            @Suppress("UNCHECKED_CAST")
            return e as T
        }

    override fun isInitialized(): Boolean = e !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    companion object {
        /**
         * Targets the volatile field e by name, so renaming that field breaks this updater at
         * runtime.
         */
        private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SafeLazy::class.java, Any::class.java, "e")
    }
}
