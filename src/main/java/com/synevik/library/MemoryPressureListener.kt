package com.synevik.library

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * MemoryPressureListener is responsible for handling memory pressure events and managing clearing down of resources.
 *
 * @param target [MemoryTarget] to trim
 * @param context application [Context]
 * @param automaticOptimizations [Boolean] indicating whether a real [ShutdownControl] is created instead of a stub
 *
 * @constructor creates MemoryPressureListener.
 */
class MemoryPressureListener(target: MemoryTarget, private val context: Context, automaticOptimizations:Boolean) :
    ComponentCallbacks2, ShutdownControl.Listener {

    /**
     * A weak reference keeps this listener from holding the target in memory. Once the target is
     * collected, the next callback disposes the listener.
     */
    private val callbackRef = WeakReference(target)
    private val connectivity: ShutdownControl
    @Volatile
    private var connected: Boolean

    init {
        connectivity = if (automaticOptimizations) {
            target.refresh()
            ShutdownControlFactory.create(context, this, null)
        } else {
            ShutdownControlStub()
        }
        this.connected = this.connectivity.isRunning
    }

    private val disposed = AtomicBoolean(false)

    override fun onStateChanged(running: Boolean) {
        val target = this.callbackRef.get()
        if (target != null) {
            target.refresh()
            // Updated only while the target is alive. Volatile makes the newest value visible to
            // isConnected on other threads.
            this.connected = running
        } else {
            dispose()
        }
    }

    /**
     * Checks if the Pressure Listener is connected.
     *
     * @return [Boolean] value last reported as the running state of [ShutdownControl].
     */
    fun isConnected(): Boolean {
        return connected
    }

    /**
     * Registers the Pressure Listener.
     */
    fun register() {
        context.registerComponentCallbacks(this)
    }

    /**
     * Unregisters the callbacks and shuts down [ShutdownControl]; only the first call has an effect.
     */
    fun dispose() {
        // getAndSet makes cleanup run once, even if several callbacks race to dispose.
        if (!disposed.getAndSet(true)) {
            context.unregisterComponentCallbacks(this)
            connectivity.shutdown()
        }
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        // Configuration changes are used only to detect a collected target.
        if (this.callbackRef.get() == null) {
            dispose()
        }
    }

    override fun onLowMemory() {
        // Low memory is treated as the most severe trim level.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    override fun onTrimMemory(level: Int) {
        val target = this.callbackRef.get()
        if (target != null) {
            target.refresh()
            target.onTrim(level)
            return
        }
        dispose()
    }

    companion object
}
