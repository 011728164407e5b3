/*
 * A MediatorLiveData that hands each setValue result to each observer at most once. observe wraps
 * every observer in a OnceObserver and records it per owner. setValue marks all recorded wrappers
 * pending before dispatching, and a wrapper forwards a value only when it can clear that flag.
 * removeObserver accepts either a wrapper or the observer it wraps.
 */
package com.synevik.library

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T> : MediatorLiveData<T>() {
    private val observersByOwner =
        ConcurrentHashMap<LifecycleOwner, MutableSet<OnceObserver<in T>>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A new wrapper starts not pending, so the value already held is not replayed to a late
        // observer.
        val onceObserver = OnceObserver(observer)

        observersByOwner[owner]?.let { observers ->
            observers.add(onceObserver)
        } ?: run {
            val observers: MutableSet<OnceObserver<in T>> =
                Collections.newSetFromMap(ConcurrentHashMap<OnceObserver<in T>, Boolean>())
            observers.add(onceObserver)
            observersByOwner[owner] = observers
        }

        super.observe(owner, onceObserver)
    }

    override fun removeObserver(observer: Observer<in T>) {
        for ((owner, observers) in observersByOwner) {
            val matches = observers.filter { it === observer || it.wraps(observer) }
            for (wrapper in matches) {
                observers.remove(wrapper)
                super.removeObserver(wrapper)
            }
            // Only an owner whose set this call emptied is dropped from the map.
            if (matches.isNotEmpty() && observers.isEmpty()) {
                observersByOwner.remove(owner)
            }
        }

        // Also removes the argument itself, covering observers this class never wrapped.
        super.removeObserver(observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        observersByOwner.remove(owner)
        super.removeObservers(owner)
    }

    @MainThread
    override fun setValue(value: T) {
        for ((_, observers) in observersByOwner) {
            for (observer in observers) {
                observer.markPending()
            }
        }

        super.setValue(value)
    }

    private class OnceObserver<T>(private val delegate: Observer<T>) : Observer<T> {
        private val pending: AtomicBoolean = AtomicBoolean(false)

        fun markPending() {
            pending.set(true)
        }

        fun wraps(other: Observer<*>): Boolean = delegate === other

        override fun onChanged(t: T) {
            // The first dispatch consumes the flag, so a redelivery of the same value after a
            // lifecycle restart is skipped.
            if (pending.compareAndSet(true, false)) {
                delegate.onChanged(t)
            }
        }
    }
}
